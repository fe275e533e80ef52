// Stand-in for the support library's ActionBar: the type alone, which HomeActivity holds as a field.
package android.support.v7.app;

public abstract class ActionBar {
}
