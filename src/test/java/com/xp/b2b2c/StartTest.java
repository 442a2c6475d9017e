package com.xp.b2b2c;

import static org.junit.Assert.assertTrue;

import com.xp.b2b2c.ui.main.act.MainAct;
import com.xp.b2b2c.ui.main.fgm.MainFgm;

import org.junit.Test;

/**
 * The start (README): MainAct against the shop stand-in; prints what its first screen shows (the
 * guide of a first run over the home tab, and the tab bar).
 */
public class StartTest extends AppTest {

    @Test
    public void mainActShowsTheHomeTabAndItsTabs() {
        MainAct main = start(MainAct.class);
        idleFor(300);
        String screen = texts(main.findViewById(R.id.fl_guide)) + texts(fragment(main, MainFgm.class).getView())
                + texts(main.findViewById(R.id.ll_tab_bar));
        System.out.println("=== MainAct ===\n" + screen + "===");
        assertTrue(screen, screen.contains("今日推荐 ›\n纯棉白色T恤\n"));
        assertTrue(screen, screen.endsWith("首页\n分类\n论坛\n购物车\n我的\n钱包\n"));
    }
}
