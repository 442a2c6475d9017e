package com.xp.b2b2c;

import static org.junit.Assert.assertTrue;

import com.xp.b2b2c.ui.main.act.MainAct;

import org.junit.Test;

/**
 * The start (README): MainAct against the shop stand-in; prints what its first screen shows.
 */
public class StartTest extends AppTest {

    @Test
    public void mainActShowsItsTabs() {
        MainAct main = start(MainAct.class);
        String screen = texts(main.getWindow().getDecorView());
        System.out.println("=== MainAct ===\n" + screen + "===");
        assertTrue(screen.contains("首页\n分类\n论坛\n购物车\n我的\n钱包"));
    }
}
