// Stand-in for android.databinding.DynamicUtil of a newer data-binding runtime (1.3.1 lacks it):
// unboxing that generated bindings use.
package android.databinding;

public class DynamicUtil {

    /** null counts as false. */
    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }
}
