package cn.com.talnobex.evcar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import cn.com.talnobex.evcar.ui.StartActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent next = shadowOf(a).getNextStartedActivity();
        System.out.println("NEXT " + next);
        assertNotNull(next);
    }
}
