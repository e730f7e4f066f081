package com.cyvalio.qcyldq.model.feed.home.activity

import android.content.Intent
import com.cyvalio.qcyldq.model.playView.Ugcp1PlayViewActivity

/**
 * 跳转到播放页面
 */
internal fun Ugcp1MineHistoryListActivity.openPlayView() {
    // 跳转到播放页面
    startActivity(Intent(this, Ugcp1PlayViewActivity::class.java))
}
