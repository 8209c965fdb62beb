/*
 * Lays out a fixed set of named views for one designer layout by giving each a left, top,
 * preferred width and preferred height computed from the given Width and Height. Sizes are
 * fractions of Width or Height cast to int, and most positions chain off views placed earlier, so
 * statement order matters: a view must be sized and placed before another view reads its top,
 * left, width or height. The left half stacks heading labels and then a grid of equal-height value
 * fields in four columns beside label6. The right half stacks panels starting at 0.52 of Width,
 * and the last rows put label12 across the middle with barekh and morid beneath it, one under each
 * half.
 */
package b4j.example.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.objects.LayoutBuilder;
import anywheresoftware.b4j.objects.LayoutValues;

import javafx.scene.Node;

public class LS_maforme {
    /**
     * Every fraction below scales from the Width and Height passed in, and each int cast drops the
     * fraction of the result. Each name given to Data.get has to match a view in the layout. As a
     * running example, Width 1000 and Height 600 give label1 a size of 500 by 60.
     */
    public static void LS_general(BA ba, Node node, LayoutValues LV, LayoutBuilder.LayoutData Data, int Width, int Height, float Scale) throws Exception {
        // Scratch values for the value grid, held as text. ht1 is the left of the column being
        // filled, ht2 the top shared by the grid's first row, ht3 the width of the first and third
        // columns, ht4 the height of every grid row, and ht5 the width of the second and fourth
        // columns.
        String ht1 = ""; String ht2 = ""; String ht3 = ""; String ht4 = "";
        String ht5 = "";



        // this is the leftside of design
        Data.get("label1").setPrefWidth((int) (0.50*Width));
        // label1 keeps the left and top it already has. The rows below it, and label9 and label11
        // on the right, all start from its top.
        Data.get("label1").setPrefHeight((int) (0.10*Height));

        // label2, heure and label4 form one row 2 pixels under label1 and are laid left to right.
        // Their widths of 0.15, 0.20 and 0.15 of Width add up to label1's 0.50. With Height 600
        // the row starts 62 below label1's top.
        Data.get("label2").setPrefWidth((int) (0.15*Width));
        Data.get("label2").setPrefHeight((int) (0.10*Height));
        Data.get("label2").setTop((int) (Data.get("label1").getTop() + Data.get("label1").getPrefHeight()+2));

        Data.get("heure").setTop((int) (Data.get("label1").getTop() + Data.get("label1").getPrefHeight()+2));
        Data.get("heure").setPrefWidth((int) (0.20*Width));
        Data.get("heure").setPrefHeight((int) (0.10*Height));
        // heure reads label2's left and width, so label2 must be sized first. label4 in turn reads
        // heure's left and width.
        Data.get("heure").setLeft((int) (Data.get("label2").getLeft() + Data.get("label2").getPrefWidth()));

        Data.get("label4").setTop((int) (Data.get("label1").getTop() + Data.get("label1").getPrefHeight()+2));
        Data.get("label4").setPrefHeight((int) (0.10*Height));
        Data.get("label4").setPrefWidth((int) (0.15*Width));
        Data.get("label4").setLeft((int) (Data.get("heure").getLeft() + Data.get("heure").getPrefWidth()));

        // label3 goes 2 pixels under the label2 row and is 0.21 of Height tall, about twice the
        // height of a heading row.
        Data.get("label3").setTop((int) (Data.get("label2").getTop() + Data.get("label2").getPrefHeight()+2));
        Data.get("label3").setPrefHeight((int) (0.21*Height));
        Data.get("label3").setPrefWidth((int) (0.50*Width));

        Data.get("label3").setPrefWidth((int) (0.50*Width));

        Data.get("label6").setLeft((int) (Data.get("label7").getLeft() + Data.get("label7").getPrefWidth()));
        Data.get("label6").setPrefHeight((int) (0.10*Height));
        Data.get("label6").setPrefWidth((int) (0.15*Width));
        Data.get("label6").setTop((int) (Data.get("label3").getTop() + Data.get("label3").getPrefHeight()+2));

        // label7 and label6 make one row under label3, with widths of 0.35 plus 0.15 of Width.
        Data.get("label7").setTop((int) (Data.get("label3").getTop() + Data.get("label3").getPrefHeight()+2));
        Data.get("label7").setPrefHeight((int) (0.10*Height));
        Data.get("label7").setPrefWidth((int) (0.35*Width));
        // This comes after label7 has its width, so label6 starts at label7's right edge. With
        // label7 at left 0 and Width 1000, label6 spans 350 to 500.
        Data.get("label6").setLeft((int) (Data.get("label7").getLeft() + Data.get("label7").getPrefWidth()));


        // label5 goes under label6, whose top equals label7's, so it follows the whole label7 row.
        Data.get("label5").setTop((int) (Data.get("label6").getTop() + Data.get("label6").getPrefHeight()+2));
        Data.get("label5").setPrefHeight((int) (0.21*Height));
        Data.get("label5").setPrefWidth((int) (0.50*Width));

        Data.get("label5").setPrefWidth((int) (0.50*Width));

        // label8 closes the left stack with a 3-pixel gap; barekh later copies its left and width.
        Data.get("label8").setTop((int) (Data.get("label5").getTop() + Data.get("label5").getPrefHeight()+3));
        Data.get("label8").setPrefHeight((int) (0.15*Height));
        Data.get("label8").setPrefWidth((int) (0.50*Width));



        // value fields placed in columns to the right of label6
        // start with alot
        ht1 = BA.NumberToString(Data.get("label6").getLeft() + Data.get("label6").getPrefWidth() + 5); // this is for FirstColumn's Left Property
        // The first grid row reuses this value for alot, label13, mink and minke, so that row
        // lines up with the label7 and label6 row.
        ht2 = BA.NumberToString(Data.get("label6").getTop()); // this is for FirstColumn's Top Ptoperty
        ht3 = BA.NumberToString(0.17*Width); // this is for FirstColumn width Property
        // With Width 1000 and Height 600, ht3, ht5 and ht4 come to 170, 65 and 33.
        ht4 = BA.NumberToString(0.055*Height); // this is for FirstColumn height Property

        // Each ht value goes to text with BA.NumberToString and back with Double.parseDouble, and
        // the int cast then drops any fraction.
        Data.get("alot").setLeft((int) Double.parseDouble(ht1));
        Data.get("alot").setTop((int) Double.parseDouble(ht2));
        Data.get("alot").setPrefWidth((int) Double.parseDouble(ht3));
        Data.get("alot").setPrefHeight((int) Double.parseDouble(ht4));

        // The second column starts 2 pixels right of alot's right edge. In the running example
        // alot spans 505 to 675, so label13 starts at 677.
        ht1 = BA.NumberToString(Data.get("alot").getLeft() + Data.get("alot").getPrefWidth() + 2); // this is for SecondColumn Left Property
        ht5 = BA.NumberToString(0.065*Width); // this is for SecondColumn Width Property
        Data.get("label13").setLeft((int) Double.parseDouble(ht1));
        Data.get("label13").setTop((int) Double.parseDouble(ht2));
        Data.get("label13").setPrefWidth((int) Double.parseDouble(ht5));
        Data.get("label13").setPrefHeight((int) Double.parseDouble(ht4));

        // Each later cell in the first column gets its left the same way as alot, from label6's
        // right edge plus 5.
        ht1 = BA.NumberToString(Data.get("label6").getLeft() + Data.get("label6").getPrefWidth() + 5); // this is for FirstColumn Left Property
        Data.get("tal").setLeft((int) Double.parseDouble(ht1));
        ht1 = BA.NumberToString(Data.get("alot").getLeft()+Data.get("alot").getPrefWidth() + 2); //this is for SecondColumn Left Property
        Data.get("tali").setLeft((int) Double.parseDouble(ht1));
        // Rows stack with no gap: each cell's top is the bottom of the cell above it. With a row
        // height of 33, the second row starts 33 below ht2.
        Data.get("tali").setTop((int) (Data.get("label13").getTop()+Data.get("label13").getPrefHeight()));
        Data.get("tali").setPrefWidth((int) Double.parseDouble(ht5));
        Data.get("tali").setPrefHeight((int) Double.parseDouble(ht4));
        Data.get("tal").setTop((int) (Data.get("alot").getTop() + Data.get("alot").getPrefHeight()));
        Data.get("tal").setPrefWidth((int) Double.parseDouble(ht3));
        Data.get("tal").setPrefHeight((int) Double.parseDouble(ht4));

        ht1 = BA.NumberToString(Data.get("label6").getLeft() + Data.get("label6").getPrefWidth() + 5); // this is for FirstColumn Left Property
        Data.get("net").setLeft((int) Double.parseDouble(ht1));
        Data.get("net").setTop((int) (Data.get("tal").getTop() + Data.get("tal").getPrefHeight()));
        Data.get("net").setPrefWidth((int) Double.parseDouble(ht3));
        Data.get("net").setPrefHeight((int) Double.parseDouble(ht4));

        ht1 = BA.NumberToString(Data.get("alot").getLeft() + Data.get("alot").getPrefWidth() + 2);
        Data.get("nets").setLeft((int) Double.parseDouble(ht1));
        Data.get("nets").setTop((int) (Data.get("tali").getTop() + Data.get("tali").getPrefHeight()));
        Data.get("nets").setPrefWidth((int) Double.parseDouble(ht5));
        Data.get("nets").setPrefHeight((int) Double.parseDouble(ht4));

        ht1 = BA.NumberToString(Data.get("label6").getLeft() + Data.get("label6").getPrefWidth() + 5);
        Data.get("finc").setLeft((int) Double.parseDouble(ht1));
        Data.get("finc").setTop((int) (Data.get("net").getTop() + Data.get("net").getPrefHeight()));
        Data.get("finc").setPrefWidth((int) Double.parseDouble(ht3));
        Data.get("finc").setPrefHeight((int) Double.parseDouble(ht4));

        ht1 = BA.NumberToString(Data.get("alot").getLeft() + Data.get("alot").getPrefWidth() + 2);
        Data.get("finche").setLeft((int) Double.parseDouble(ht1));
        Data.get("finche").setTop((int) (Data.get("nets").getTop() + Data.get("nets").getPrefHeight()));
        Data.get("finche").setPrefWidth((int) Double.parseDouble(ht5));
        Data.get("finche").setPrefHeight((int) Double.parseDouble(ht4));

        ht1 = BA.NumberToString(Data.get("label6").getLeft() + Data.get("label6").getPrefWidth() + 5);
        Data.get("funt").setLeft((int) Double.parseDouble(ht1));
        // funt hangs under finche in the second column, and finte hangs under finc in the first
        // column. The columns stay level only because every grid cell has height ht4 and both
        // columns start at ht2. Changing one cell's height would shift rows in the other column.
        Data.get("funt").setTop((int) (Data.get("finche").getTop() + Data.get("finche").getPrefHeight()));
        Data.get("funt").setPrefWidth((int) Double.parseDouble(ht3));
        Data.get("funt").setPrefHeight((int) Double.parseDouble(ht4));

        ht1 = BA.NumberToString(Data.get("alot").getLeft() + Data.get("alot").getPrefWidth() + 2);
        Data.get("finte").setLeft((int) Double.parseDouble(ht1));
        Data.get("finte").setTop((int) (Data.get("finc").getTop() + Data.get("finc").getPrefHeight()));
        Data.get("finte").setPrefWidth((int) Double.parseDouble(ht5));
        Data.get("finte").setPrefHeight((int) Double.parseDouble(ht4));

        ht1 = BA.NumberToString(Data.get("label6").getLeft() + Data.get("label6").getPrefWidth() + 5);
        Data.get("hat").setLeft((int) Double.parseDouble(ht1));
        // hat and hats both take finte's bottom, which makes them the sixth row.
        Data.get("hat").setTop((int) (Data.get("finte").getTop() + Data.get("finte").getPrefHeight()));
        Data.get("hat").setPrefWidth((int) Double.parseDouble(ht3));
        Data.get("hat").setPrefHeight((int) Double.parseDouble(ht4));

        ht1 = BA.NumberToString(Data.get("alot").getLeft() + Data.get("alot").getPrefWidth() + 2);
        Data.get("hats").setLeft((int) Double.parseDouble(ht1));
        Data.get("hats").setTop((int) (Data.get("finte").getTop() + Data.get("finte").getPrefHeight()));
        Data.get("hats").setPrefWidth((int) Double.parseDouble(ht5));
        Data.get("hats").setPrefHeight((int) Double.parseDouble(ht4));

        ht1 = BA.NumberToString(Data.get("label6").getLeft() + Data.get("label6").getPrefWidth() + 5);
        Data.get("ming").setLeft((int) Double.parseDouble(ht1));
        // ming and minge form the seventh row. minge's right edge later sets proc's left.
        Data.get("ming").setTop((int) (Data.get("hats").getTop() + Data.get("hats").getPrefHeight()));
        Data.get("ming").setPrefWidth((int) Double.parseDouble(ht3));
        Data.get("ming").setPrefHeight((int) Double.parseDouble(ht4));

        ht1 = BA.NumberToString(Data.get("alot").getLeft() + Data.get("alot").getPrefWidth() + 2);
        Data.get("minge").setLeft((int) Double.parseDouble(ht1));
        Data.get("minge").setTop((int) (Data.get("hats").getTop() + Data.get("hats").getPrefHeight()));
        Data.get("minge").setPrefWidth((int) Double.parseDouble(ht5));
        Data.get("minge").setPrefHeight((int) Double.parseDouble(ht4));


        // The third column starts 2 pixels right of label13's right edge, which is 744 in the
        // running example, and uses ht3's width. The fourth column follows mink at 916 with ht5's
        // width and ends at 981.
        ht1 = BA.NumberToString(Data.get("label13").getLeft() + Data.get("label13").getPrefWidth() + 2); // this is for ThirdColumn Left Property
        Data.get("mink").setLeft((int) Double.parseDouble(ht1));
        Data.get("mink").setTop((int) Double.parseDouble(ht2));
        Data.get("mink").setPrefWidth((int) Double.parseDouble(ht3));
        Data.get("mink").setPrefHeight((int) Double.parseDouble(ht4));

        ht1 = BA.NumberToString(Data.get("mink").getLeft() + Data.get("mink").getPrefWidth()+2); // this is for ForthColumn Left Property
        Data.get("minke").setLeft((int) Double.parseDouble(ht1));
        Data.get("minke").setTop((int) Double.parseDouble(ht2));
        Data.get("minke").setPrefWidth((int) Double.parseDouble(ht5));
        Data.get("minke").setPrefHeight((int) Double.parseDouble(ht4));

        ht1 = BA.NumberToString(Data.get("label13").getLeft() + Data.get("label13").getPrefWidth() + 2);
        Data.get("mink").setLeft((int) Double.parseDouble(ht1));
        // The third and fourth columns have six rows each, mink down to chab and minke down to
        // chabb. Each cell reads the bottom of the cell above it in its own column.
        Data.get("pla").setTop((int) (Data.get("mink").getTop() + Data.get("mink").getPrefHeight()));
        Data.get("pla").setPrefWidth((int) Double.parseDouble(ht3));
        Data.get("pla").setPrefHeight((int) Double.parseDouble(ht4));
        Data.get("pla").setLeft((int) Double.parseDouble(ht1));

        ht1 = BA.NumberToString(Data.get("mink").getLeft() + Data.get("mink").getPrefWidth()+2);
        Data.get("plag").setLeft((int) Double.parseDouble(ht1));
        Data.get("plag").setTop((int) (Data.get("minke").getTop() + Data.get("minke").getPrefHeight()));
        Data.get("plag").setPrefWidth((int) Double.parseDouble(ht5));
        Data.get("plag").setPrefHeight((int) Double.parseDouble(ht4));

        ht1 = BA.NumberToString(Data.get("label13").getLeft() + Data.get("label13").getPrefWidth() + 2);
        Data.get("allu").setTop((int) (Data.get("pla").getTop() + Data.get("pla").getPrefHeight()));
        Data.get("allu").setPrefWidth((int) Double.parseDouble(ht3));
        Data.get("allu").setPrefHeight((int) Double.parseDouble(ht4));
        Data.get("allu").setLeft((int) Double.parseDouble(ht1));

        ht1 = BA.NumberToString(Data.get("mink").getLeft() + Data.get("mink").getPrefWidth()+2);
        Data.get("allum").setLeft((int) Double.parseDouble(ht1));
        Data.get("allum").setTop((int) (Data.get("plag").getTop() + Data.get("plag").getPrefHeight()));
        Data.get("allum").setPrefWidth((int) Double.parseDouble(ht5));
        Data.get("allum").setPrefHeight((int) Double.parseDouble(ht4));

        ht1 = BA.NumberToString(Data.get("label13").getLeft() + Data.get("label13").getPrefWidth() + 2);
        Data.get("chki").setTop((int) (Data.get("allu").getTop() + Data.get("allu").getPrefHeight()));
        Data.get("chki").setPrefWidth((int) Double.parseDouble(ht3));
        Data.get("chki").setPrefHeight((int) Double.parseDouble(ht4));
        Data.get("chki").setLeft((int) Double.parseDouble(ht1));

        ht1 = BA.NumberToString(Data.get("mink").getLeft() + Data.get("mink").getPrefWidth()+2);
        Data.get("chkia").setLeft((int) Double.parseDouble(ht1));
        Data.get("chkia").setTop((int) (Data.get("allum").getTop() + Data.get("allum").getPrefHeight()));
        Data.get("chkia").setPrefWidth((int) Double.parseDouble(ht5));
        Data.get("chkia").setPrefHeight((int) Double.parseDouble(ht4));

        ht1 = BA.NumberToString(Data.get("label13").getLeft() + Data.get("label13").getPrefWidth() + 2);
        Data.get("tset").setTop((int) (Data.get("chki").getTop() + Data.get("chki").getPrefHeight()));
        Data.get("tset").setPrefWidth((int) Double.parseDouble(ht3));
        Data.get("tset").setPrefHeight((int) Double.parseDouble(ht4));
        Data.get("tset").setLeft((int) Double.parseDouble(ht1));

        ht1 = BA.NumberToString(Data.get("mink").getLeft() + Data.get("mink").getPrefWidth()+2);
        Data.get("tsete").setLeft((int) Double.parseDouble(ht1));
        Data.get("tsete").setTop((int) (Data.get("chkia").getTop() + Data.get("chkia").getPrefHeight()));
        Data.get("tsete").setPrefWidth((int) Double.parseDouble(ht5));
        Data.get("tsete").setPrefHeight((int) Double.parseDouble(ht4));

        ht1 = BA.NumberToString(Data.get("label13").getLeft() + Data.get("label13").getPrefWidth() + 2);
        // chab's bottom is the top of the seventh grid row, and proc uses it below.
        Data.get("chab").setTop((int) (Data.get("tset").getTop() + Data.get("tset").getPrefHeight()));
        Data.get("chab").setPrefWidth((int) Double.parseDouble(ht3));
        Data.get("chab").setPrefHeight((int) Double.parseDouble(ht4));
        Data.get("chab").setLeft((int) Double.parseDouble(ht1));

        ht1 = BA.NumberToString(Data.get("mink").getLeft() + Data.get("mink").getPrefWidth()+2);
        Data.get("chabb").setLeft((int) Double.parseDouble(ht1));
        Data.get("chabb").setTop((int) (Data.get("tsete").getTop() + Data.get("tsete").getPrefHeight()));
        Data.get("chabb").setPrefWidth((int) Double.parseDouble(ht5));
        Data.get("chabb").setPrefHeight((int) Double.parseDouble(ht4));


        // this is the rightside of design
        Data.get("label9").setPrefWidth((int) (0.13*Width));
        // The right half starts at 0.52 of Width, leaving a gap after the 0.50-wide left stack.
        // label9 and label11 share label1's top, and their widths of 0.13 and 0.34 add up to 0.47,
        // the width of label10 beneath them.
        Data.get("label9").setPrefHeight((int) (0.10*Height));
        Data.get("label9").setLeft((int) (0.52*Width));
        Data.get("label9").setTop((int) Data.get("label1").getTop());

        Data.get("label10").setTop((int) (Data.get("label9").getTop() + Data.get("label9").getPrefHeight()+2));
        Data.get("label10").setLeft((int) (0.52*Width));
        Data.get("label10").setPrefHeight((int) (0.21*Height));
        Data.get("label10").setPrefWidth((int) (0.47*Width));

        Data.get("label11").setTop((int) Data.get("label1").getTop());
        // label11 reads label9's left and width, so label9 must be placed first.
        Data.get("label11").setLeft((int) (Data.get("label9").getLeft() + Data.get("label9").getPrefWidth()));
        Data.get("label11").setPrefHeight((int) (0.10*Height));
        Data.get("label11").setPrefWidth((int) (0.34*Width));

        // proc takes the seventh grid row. Its top is chab's bottom, which equals the top of ming
        // and minge, and its left is minge's right edge. It fills the space the third and fourth
        // columns leave in that row and reuses ht4 to match a grid row's height. In the running
        // example it starts at 742 and is 230 wide.
        Data.get("proc").setTop((int) (Data.get("chab").getTop() + Data.get("chab").getPrefHeight()));
        Data.get("proc").setLeft((int) (Data.get("minge").getLeft() + Data.get("minge").getPrefWidth()));
        Data.get("proc").setPrefHeight((int) Double.parseDouble(ht4));
        Data.get("proc").setPrefWidth((int) (0.23*Width));

        // roch goes 7 pixels under label10 and copies label10's left and width, so label10 must be
        // laid out first.
        Data.get("roch").setTop((int) (Data.get("label10").getTop() + Data.get("label10").getPrefHeight()+7));
        Data.get("roch").setLeft((int) Data.get("label10").getLeft());
        Data.get("roch").setPrefWidth((int) Data.get("label10").getPrefWidth());
        Data.get("roch").setPrefHeight((int) (0.08*Height));

        // parac hangs under proc, so its vertical place depends on the left-half grid. It copies
        // roch's height, so roch must be sized before this.
        Data.get("parac").setTop((int) (Data.get("proc").getTop() + Data.get("proc").getPrefHeight()+1));
        Data.get("parac").setLeft((int) (0.52*Width));
        Data.get("parac").setPrefWidth((int) (0.47*Width));
        Data.get("parac").setPrefHeight((int) Data.get("roch").getPrefHeight());

        // label12 runs from 0.15 to 0.81 of Width, 3 pixels under parac.
        Data.get("label12").setTop((int) (Data.get("parac").getTop() + Data.get("parac").getPrefHeight()+3));
        Data.get("label12").setLeft((int) (0.15*Width));
        Data.get("label12").setPrefHeight((int) (0.035*Height));
        Data.get("label12").setPrefWidth((int) (0.66*Width));

        // barekh and morid share one top, 9 pixels under label12, and each is 0.030 of Height
        // tall. barekh lines up with label8 in the left half and morid with parac in the right
        // half.
        Data.get("barekh").setLeft((int) Data.get("label8").getLeft());
        Data.get("barekh").setTop((int) (Data.get("label12").getTop() + Data.get("label12").getPrefHeight()+9));
        Data.get("barekh").setPrefWidth((int) Data.get("label8").getPrefWidth());
        Data.get("barekh").setPrefHeight((int) (0.030*Height));

        Data.get("morid").setLeft((int) Data.get("parac").getLeft());
        Data.get("morid").setTop((int) (Data.get("label12").getTop() + Data.get("label12").getPrefHeight()+9));
        Data.get("morid").setPrefWidth((int) Data.get("parac").getPrefWidth());
        Data.get("morid").setPrefHeight((int) (0.030*Height));


    }
}
