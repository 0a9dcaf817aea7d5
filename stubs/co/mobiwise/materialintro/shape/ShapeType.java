// Stand-in for MaterialIntroView's co.mobiwise.materialintro.shape.ShapeType (library not served): only the value the app uses.
package co.mobiwise.materialintro.shape;

public enum ShapeType {
    CIRCLE
}
