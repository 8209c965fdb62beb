// Stand-in for the B4J runtime's LayoutBuilder. A layout is Files/<name>.bjl, one line a view:
// its name, designer left and top, and its caption. Each view is a Label put into the module's
// field _<name>; the designer script LS_<name>.LS_general then sizes and places them.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.Pane;

public class LayoutBuilder {
    public static void loadLayout(BA ba, Pane pane, String name, double width, double height) throws Exception {
        LayoutData data = new LayoutData();
        Class<?> module = Class.forName(ba.className);
        try (InputStream in = LayoutBuilder.class.getResourceAsStream("/Files/" + name + ".bjl")) {
            if (in == null) throw new java.io.FileNotFoundException(name + ".bjl");
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                String[] parts = line.trim().split("\\s+", 4);
                if (parts[0].isEmpty()) continue;
                // Each view comes out as a Label whatever its designer type, unlike B4J, whose
                // LayoutBuilder builds each view as the type set in the designer.
                Label label = new Label(parts.length > 3 ? parts[3] : "");
                label.setLayoutX(Double.parseDouble(parts[1]));
                label.setLayoutY(Double.parseDouble(parts[2]));
                pane.getChildren().add(label);
                LabelWrapper wrapper = new LabelWrapper();
                wrapper.setObject(label);
                module.getField("_" + parts[0]).set(null, wrapper);
                data.views.put(parts[0], new ViewData(label));
            }
        }
        Class.forName(ba.packageName + ".designerscripts.LS_" + name)
                .getMethod("LS_general", BA.class, Node.class, LayoutValues.class, LayoutData.class, int.class, int.class, float.class)
                .invoke(null, ba, pane, new LayoutValues(), data, (int) width, (int) height, 1f);
    }

    public static class LayoutData {
        private final HashMap<String, ViewData> views = new HashMap<>();

        public ViewData get(String name) {
            return views.get(name);
        }
    }

    /** The designer's place and size of one view. */
    public static class ViewData {
        private final Label label;

        ViewData(Label label) {
            this.label = label;
        }

        public double getLeft() { return label.getLayoutX(); }
        public void setLeft(double left) { label.setLayoutX(left); }
        public double getTop() { return label.getLayoutY(); }
        public void setTop(double top) { label.setLayoutY(top); }
        public double getPrefWidth() { return label.getPrefWidth(); }
        public void setPrefWidth(double width) { label.setPrefWidth(width); }
        public double getPrefHeight() { return label.getPrefHeight(); }
        public void setPrefHeight(double height) { label.setPrefHeight(height); }
    }
}
