// Stand-in for MaterialIntroView's co.mobiwise.materialintro.shape.FocusGravity (library not served): only the value the app uses.
package co.mobiwise.materialintro.shape;

public enum FocusGravity {
    CENTER
}
