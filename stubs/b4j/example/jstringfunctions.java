// Stand-in for the jStringFunctions library: Visual Basic-style string functions.
package b4j.example;

import anywheresoftware.b4a.BA;

public class jstringfunctions {
    public String _initialize(BA _ba) throws Exception {
        return "";
    }

    public int _len(String _text) throws Exception {
        return _text.length();
    }

    public String _left(String _text, long _length) throws Exception {
        return _text.substring(0, (int) Math.min(_length, _text.length()));
    }

    public String _right(String _text, long _length) throws Exception {
        return _text.substring(_text.length() - (int) Math.min(_length, _text.length()));
    }

    /** _length characters from _start, counted from 1. */
    public String _mid(String _text, int _start, int _length) throws Exception {
        return _text.substring(_start - 1, Math.min(_start - 1 + _length, _text.length()));
    }

    /** The number at the start of the text, 0 when there is none. */
    public double _val(String _text) throws Exception {
        java.util.regex.Matcher number = java.util.regex.Pattern.compile("^\\s*[-+]?(\\d+\\.?\\d*|\\.\\d+)").matcher(_text);
        return number.find() ? Double.parseDouble(number.group().trim()) : 0;
    }
}
