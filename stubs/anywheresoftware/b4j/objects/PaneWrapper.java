// Stand-in for the B4J runtime's PaneWrapper: a JavaFX Pane that loads a layout.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;

import javafx.scene.layout.Pane;

public class PaneWrapper extends NodeWrapper<Pane> {
    public void LoadLayout(BA ba, String layoutName) throws Exception {
        Pane pane = getObject();
        LayoutBuilder.loadLayout(ba, pane, layoutName, pane.getScene().getWidth(), pane.getScene().getHeight());
    }

    public void setStyle(String style) {
        getObject().setStyle(style);
    }
}
