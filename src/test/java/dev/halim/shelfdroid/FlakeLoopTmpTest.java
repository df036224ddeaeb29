package dev.halim.shelfdroid;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class FlakeLoopTmpTest {
    @ParameterizedRobolectricTestRunner.Parameters
    public static List<Object[]> runs() {
        List<Object[]> l = new ArrayList<>();
        for (int i = 0; i < Integer.getInteger("flake.n", 6); i++) l.add(new Object[] {i});
        return l;
    }

    public FlakeLoopTmpTest(int i) {
    }

    @Test
    public void loop() throws Exception {
        new PlayerScreensTest().aBookPlaysFromItsDetailAndThePlayerActsOnItAndOnTheServer();
    }
}
