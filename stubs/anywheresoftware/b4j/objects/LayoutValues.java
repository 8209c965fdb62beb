// Stand-in for the B4J runtime's LayoutValues, handed to the designer script.
package anywheresoftware.b4j.objects;

public class LayoutValues {
}
