// Stand-in for B4A's B4AActivity: the mark of a generated activity.
package anywheresoftware.b4a;

public interface B4AActivity {
}
