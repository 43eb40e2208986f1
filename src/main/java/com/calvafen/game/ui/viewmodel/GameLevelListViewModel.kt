/*
 * Shows an 80-cell level grid built from the saved GameInfo and opens a game screen when an
 * unlocked level is tapped. initData loads GameInfo once and wires the click handler. onResume
 * reloads GameInfo and rebuilds the list, so progress saved elsewhere shows when the screen
 * returns. The click handler reads and changes the same gameInfo LiveData, then saves the lowered
 * strength through UserInfoUtils before the game screen starts.
 */
package com.calvafen.game.ui.viewmodel

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calvafen.base.entity.GameInfo
import com.calvafen.base.utils.UserInfoUtils
import com.calvafen.game.R
import com.calvafen.game.databinding.GameItemLevelBinding
import com.calvafen.game.ui.activity.GameActivity
import com.calvafen.mvvmlazy.base.BaseViewModel
import com.calvafen.mvvmlazy.binding.viewadapter.recyclerview.DataBindingAdapter

class GameLevelListViewModel : BaseViewModel() {
    var gameInfo : MutableLiveData<GameInfo> = MutableLiveData()

    val levelListAdapter: DataBindingAdapter<String, GameItemLevelBinding> by lazy {
        object : DataBindingAdapter<String, GameItemLevelBinding>(R.layout.game_item_level) {
            override fun convertItem(holder: BaseViewHolder, binding: GameItemLevelBinding?, item: String) {
                binding!!.entity = item
                // An empty string marks a locked cell and gets the lock background; any number
                // text gets the unlocked background.
                binding.tvLevel.setBackgroundResource(if (TextUtils.isEmpty(item)) R.mipmap.game_btn_level_lock else R.mipmap.game_btn_level_unlock)
            }
        }
    }

    override fun initData() {
        super.initData()
        gameInfo.value = UserInfoUtils.getInstance()?.getGameInfo()

        levelListAdapter.setOnItemClickListener { adapter, view, i ->
            val item = levelListAdapter.getItem(i)
            // Strength is charged for each level opened while it is above zero; a locked cell
            // opens nothing and costs nothing. At zero no level opens and a message is shown.
            if (gameInfo.value!!.strength>0){
                if (!TextUtils.isEmpty(item)) {
                    gameInfo.value!!.strength--
                    UserInfoUtils.getInstance()!!.setGameInfo(gameInfo.value!!)
                    val bundle = Bundle()
                    // Only non-empty cells reach this line, and onResume fills those with the
                    // decimal level number, so toInt receives digits.
                    bundle.putInt("level", item.toInt())
                    startActivity(GameActivity::class.java, bundle)
                }
            }else{
                showMessage("今天体力已耗尽~")
            }


        }

    }

    override fun onResume() {
        super.onResume()
        gameInfo.value = UserInfoUtils.getInstance()?.getGameInfo()

        var mapList = ArrayList<String>()
        for (i in 1..80){
            // Cells at or below unlockLevel carry their number and the rest stay empty and locked.
            // With unlockLevel 3, the list is "1", "2", "3" followed by 77 empty strings.
            mapList.add(if (gameInfo.value!!.unlockLevel>= i) i.toString() else "")
        }

        levelListAdapter.setList(mapList)
    }


}
