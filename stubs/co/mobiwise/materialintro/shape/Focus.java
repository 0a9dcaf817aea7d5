// Stand-in for MaterialIntroView's co.mobiwise.materialintro.shape.Focus (library not served): only the value the app uses.
package co.mobiwise.materialintro.shape;

public enum Focus {
    MINIMUM
}
