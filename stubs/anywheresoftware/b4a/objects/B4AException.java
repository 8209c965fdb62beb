// Stand-in for the B4J runtime's B4AException: the error handed to Application_Error.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Throwable> {
}
