package com.by.yuquan.app.myselft.profit.v3;

/**
 * 我的收益（新版）：与 ProfitMainActivity 的绑定相同，共用其代码；ButterKnife 按本类找到
 * ProfitMainActivity1_ViewBinding。
 */
public class ProfitMainActivity1 extends ProfitMainActivity {
}
