/*
 * Walks the app's layout files and inflates each through DataBindingUtil. For each layout that
 * yields a binding, it checks the binding's class name against the layout's name, checks that
 * every non-static View field of the binding got a view, and runs its pending bindings. Failures
 * are collected across all layouts and reported together, and the count of bound layouts must
 * match exactly.
 */
package com.valvovik.football.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.valvovik.football.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Every layout that DataBinderMapper names inflates through DataBindingUtil into the binding class
 * of the same name, with each of its views in place: a layout and a binding that disagree fail.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsOwnBinding() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        StringBuilder faults = new StringBuilder();
        int bound = 0;
        // The app's own layouts (the libraries' ones share R.layout).
        for (File file : new File("src/main/res/layout").listFiles()) {
            String name = file.getName().replace(".xml", "");
            try {
                // The layout id is read by reflection from R.layout under the file's name.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.class.getField(name).getInt(null),
                        new FrameLayout(activity), false);
                // A null binding means a plain layout, which is skipped and not counted.
                if (binding == null) {
                    continue;
                }
                bound++;
                assertEquals(bindingName(name), binding.getClass().getName());
                for (Field field : binding.getClass().getDeclaredFields()) {
                    // Static fields are excluded, so only the per-instance view references must be
                    // non-null.
                    if (View.class.isAssignableFrom(field.getType()) && !Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        if (field.get(binding) == null) {
                            throw new AssertionError("no view for " + field.getName());
                        }
                    }
                }
                binding.executePendingBindings();
            } catch (Throwable e) {
                // Any throwable, assertion failures included, is recorded under the layout's name,
                // and the loop goes on to the next layout.
                faults.append(name).append(": ").append(e).append('\n');
            }
        }
        assertTrue(faults.toString(), faults.length() == 0);
        // Adding or removing a data-bound layout changes this count.
        assertEquals(260, bound);
    }

    private static String bindingName(String layout) {
        StringBuilder out = new StringBuilder("com.valvovik.football.databinding.");
        // Example: "item_rank" gives ItemRankBinding, after the package prefix.
        for (String word : layout.split("_")) {
            out.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return out.append("Binding").toString();
    }
}
