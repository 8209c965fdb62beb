// Stand-in for the B4J runtime's Form: a Stage whose Scene has a Pane as its root.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;

import javafx.scene.Scene;
import javafx.scene.layout.Pane;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class Form {
    private Stage stage;
    private final PaneWrapper rootPane = new PaneWrapper();

    public void initWithStage(BA ba, Stage stage, double width, double height) {
        this.stage = stage;
        rootPane.setObject(new Pane());
        stage.setScene(new Scene(rootPane.getObject(), width, height));
    }

    public PaneWrapper getRootPane() {
        return rootPane;
    }

    /** Sets the stage style ("UTILITY", "DECORATED", …), before the form is shown. */
    public void SetFormStyle(String style) {
        stage.initStyle(StageStyle.valueOf(style));
    }

    public void Show() {
        stage.show();
    }
}
