/*
 * Wires the mine tab's five menu rows to screens. The tab loads no data. Each tap starts a new
 * activity through BaseFragment's reified startActivity, with no extras.
 */
package com.cyvalio.qcyldq.model.mine

import com.cyvalio.qcyldq.databinding.Ugcp4FragmentMineBinding
import com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1LocalSongListActivity
import com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1MineDownloadListActivity
import com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1MineHistoryListActivity
import com.cyvalio.qcyldq.model.feed.home.activity.Ugcp1MineLikeListActivity
import com.cyvalio.qcyldq.model.younger.Ugcp5YoungerViewActivity
import com.dream.baselib.base.BaseFragment

/** The mine tab: its rows open the liked, downloaded and played songs, the local songs and younger mode. */
class Ugcp4MineFragment : BaseFragment<Ugcp4FragmentMineBinding>() {
    /**
     * Runs from onViewCreated after initView, so binding is already inflated here.
     */
    override fun bindListeners() {
        binding.menuFirst.setOnClickListener { startActivity<Ugcp1MineLikeListActivity>() }
        binding.menuSecond.setOnClickListener { startActivity<Ugcp1MineDownloadListActivity>() }
        binding.menuThird.setOnClickListener { startActivity<Ugcp1MineHistoryListActivity>() }
        binding.menuFourth.setOnClickListener { startActivity<Ugcp1LocalSongListActivity>() }
        // This row opens the younger-mode screen itself, not a song list.
        binding.menuFifth.setOnClickListener { startActivity<Ugcp5YoungerViewActivity>() }
    }
}
