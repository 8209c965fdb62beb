// Stand-in for the B4J runtime's JFX object: its colours.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

public class JFX {
    public final ColorsClass Colors = new ColorsClass();

    public static class ColorsClass {
        public final Paint White = Color.WHITE;
        public final Paint Yellow = Color.YELLOW;
        public final Paint Cyan = Color.CYAN;
        public final Paint LightGray = Color.LIGHTGRAY;
        public final Paint Transparent = Color.TRANSPARENT;

        public Paint RGB(int r, int g, int b) {
            return Color.rgb(r, g, b);
        }

        public Paint ARGB(int a, int r, int g, int b) {
            return Color.rgb(r, g, b, a / 255.0);
        }
    }

    public static class PaintWrapper extends AbsObjectWrapper<Paint> {
    }
}
