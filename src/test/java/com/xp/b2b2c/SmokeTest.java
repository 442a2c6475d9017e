package com.xp.b2b2c;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class)
public class SmokeTest { @Test public void name() { assertEquals("B2B2C商城", RuntimeEnvironment.getApplication().getString(R.string.app_name)); } }
