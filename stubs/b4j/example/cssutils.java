// Stand-in for the B4X module CSSUtils: one property of a node's inline style at a time.
package b4j.example;

import anywheresoftware.b4j.objects.JFX;
import anywheresoftware.b4j.objects.NodeWrapper;

import javafx.scene.Node;
import javafx.scene.paint.Color;

public class cssutils {
    public static String _process_globals() throws Exception {
        return "";
    }

    /** Sets key in the node's inline style, replacing an earlier value of it and keeping the rest. */
    public static String _setstyleproperty(NodeWrapper.ConcreteNodeWrapper _node, String _key, String _value) throws Exception {
        Node node = _node.getObject();
        StringBuilder style = new StringBuilder();
        for (String property : node.getStyle().split(";")) {
            if (!property.isBlank() && !property.split(":")[0].trim().equals(_key)) style.append(property.trim()).append("; ");
        }
        node.setStyle(style.append(_key).append(": ").append(_value).append(";").toString());
        return "";
    }

    public static String _setbackgroundcolor(NodeWrapper.ConcreteNodeWrapper _node, JFX.PaintWrapper _color) throws Exception {
        Color c = (Color) _color.getObject();
        return _setstyleproperty(_node, "-fx-background-color", "rgba(" + Math.round(c.getRed() * 255) + ","
                + Math.round(c.getGreen() * 255) + "," + Math.round(c.getBlue() * 255) + "," + c.getOpacity() + ")");
    }
}
