/*
 * Runs one whack-a-mole round on a 25-cell burrow grid. A countdown timer randomly fills and
 * clears cells, taps score toward a per-level target, and a win dialog or game-over dialog ends
 * the round. initData must run first: it loads gameInfo, wires the tap handler and starts the
 * current level through initGameData. Timer ticks and taps change the same HamsterBean items held
 * by the adapter. Level 0 means an empty hole, -1 means a bomb, and 1 to 4 mean a hamster.
 */
package com.calvafen.game.ui.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.calvafen.base.entity.GameInfo
import com.calvafen.base.utils.UserInfoUtils
import com.calvafen.game.R
import com.calvafen.game.data.bean.HamsterBean
import com.calvafen.game.databinding.GameItemBurrowBinding
import com.calvafen.game.ui.dialog.GameOverPopupView
import com.calvafen.game.ui.dialog.GameWinPopupView
import com.calvafen.game.utils.CustomCountDownTimer
import com.calvafen.mvvmlazy.base.AppManager
import com.calvafen.mvvmlazy.base.BaseViewModel
import com.calvafen.mvvmlazy.base.appContext
import com.calvafen.mvvmlazy.binding.viewadapter.recyclerview.DataBindingAdapter
import com.calvafen.mvvmlazy.ext.util.toJson
import com.calvafen.mvvmlazy.utils.common.KLog
import kotlin.random.Random

class GameViewModel : BaseViewModel() {
    private lateinit var gameInfo : GameInfo

    /**
     * When true, winning closes the screen instead of unlocking and moving to the next level.
     */
    var isRandomMode = false

    //当前等级
    var currentLevel = MutableLiveData(1)
    val burrowListAdapter: DataBindingAdapter<HamsterBean, GameItemBurrowBinding> by lazy {
        object : DataBindingAdapter<HamsterBean, GameItemBurrowBinding>(R.layout.game_item_burrow) {
            override fun convertItem(holder: BaseViewHolder, binding: GameItemBurrowBinding?, item: HamsterBean) {
                binding!!.entity = item
                //设置级别显示类型为 地鼠、炸弹，0为未出现，不处理
                when (item.level) {
                    -1 -> { //炸弹
                        binding.ivHamster.setImageResource(R.mipmap.game_boom)
                    }
                    1 -> {
                        binding.ivHamster.setImageResource(R.mipmap.game_hamster_1)
                    }
                    2 -> {
                        binding.ivHamster.setImageResource(R.mipmap.game_hamster_2)
                    }
                    3 -> {
                        binding.ivHamster.setImageResource(R.mipmap.game_hamster_3)
                    }
                    4 -> {
                        binding.ivHamster.setImageResource(R.mipmap.game_hamster_4)
                    }
                }

                // Level 0 has no image branch above, so hiding the view is what clears an emptied
                // hole.
                holder.setVisible(R.id.iv_hamster,item.level!=0)
            }
        }
    }
    private val hamsterList = mutableListOf<HamsterBean>()
    //地鼠总数量
    private var hamsterSize = 25

    //当前关卡得分
    var levelProgress = MutableLiveData(0)
    //目标分数-依照等级
    var levelTargetScore = MutableLiveData(0)
    //倒计时剩余时间
    var downcount = MutableLiveData(60L)

    private var gameTime : Long = 60_000 //开始时长
    private var countDownTimer: CustomCountDownTimer? = null
    private var countDownInterval : Int = 1000 //循环间隔

    override fun initData() {
        super.initData()
        gameInfo = UserInfoUtils.getInstance()!!.getGameInfo()

        burrowListAdapter.addChildClickViewIds(R.id.iv_hamster)
        burrowListAdapter.setOnItemChildClickListener { adapter, view, position ->

            val item = burrowListAdapter.getItem(position)

            if (item.level!=0){
                var score = 0
                //加分
                if (item.level == -1){ //炸弹
                    // The bomb penalty grows with the level using integer division. At level 15 it
                    // is -(15 + 15/10) = -16; at level 1 it is -1.
                    score = -(currentLevel.value!!+currentLevel.value!!/10)
                }else{
                    // A hamster needs as many taps as its level, because process starts equal to
                    // level. Each tap above 1 only counts down, and the tap at process 1 scores
                    // level*5. A level-3 hamster takes three taps and then scores 15.
                    if (item.process - 1 > 0) {
                        item.process--
                        score = 0
                    }else{
                        score = item.level*5
                    }
                }

                // A zero score means the hamster survived the tap, so the cell stays as it is.
                if (score!=0){

                    //消除
                    item.level = 0
                    item.process = 0
                    burrowListAdapter.notifyItemChanged(position)
                    levelProgress.value = levelProgress.value!! + score
                    // The timer is paused before the win dialog so no more cells change behind it.
                    if (levelProgress.value!!>=levelTargetScore.value!!){
                        countDownTimer?.pause()
                        showGameWinDialog()
                    }
                }
            }
        }

        initGameData(currentLevel.value!!)
    }

    private fun initGameData(level:Int){
        levelProgress.value = 0
        // Target is level*20+100, so level 1 needs 120 points and level 10 needs 300.
        levelTargetScore.value = level*20+100
        hamsterList.clear()
        for (index in 1..hamsterSize){
            hamsterList.add(HamsterBean(index.toLong(),0,0))
        }
        burrowListAdapter.setList(hamsterList)

        // The countdown display is in seconds. onTick later writes the remaining seconds into the
        // same field.
        downcount.value = gameTime/1000
        start()
    }

    //开始
    private fun start(){
        // Any timer from an earlier round is cancelled so it stops driving the grid.
        countDownTimer?.cancel()
        if (gameTime>0){
            countDownTimer = object : CustomCountDownTimer(gameTime, 800) {
                override fun onTick(secondsUntilFinished: Long) {
                    downcount.value = secondsUntilFinished
                    KLog.d("millisUntilFinished",secondsUntilFinished)
                    //创造地鼠或炸弹
                    val position = Random.nextInt(hamsterSize)
                    val item = burrowListAdapter.getItem(position)
                    if (item.level==0){
                        // The roll is 1 to 5. A 5 makes a bomb, about one fill in five; 1 to 4
                        // make a hamster whose process equals its level.
                        val level = Random.nextInt(5)+1
                        if (level==5){ //炸弹
                            item.level=-1
                            item.process=0
                        }else{
                            item.level=level
                            item.process=level
                        }
                    }else{
                        item.level=0
                        item.process=0
                    }
                    burrowListAdapter.notifyItemChanged(position)
                    KLog.d("onTick","$position , ${item.toJson()}")
                }

                override fun onFinish() {
                    countDownTimer?.pause()
                    // Reports levelProgress as the final score when the countdown ends.
                    showGameOrverDialog(levelProgress.value!!.toString())
                }
            }
        }
    }

    private fun pause(){
        countDownTimer?.pause()
    }

    private fun resume(){
        countDownTimer?.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so ticks no longer update the adapter after the view model is gone.
        countDownTimer?.cancel()
    }

    private fun showGameWinDialog(){
        val dialog = GameWinPopupView(AppManager.getAppManager().currentActivity() as Context,isRandomMode)
        // Outside taps and back presses are disabled, so the button is the only way out of the
        // dialog.
        XPopup.Builder(appContext).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(dialog).show()

        dialog.btnNext?.setOnClickListener {
            dialog.dialog.dismiss()
            if (isRandomMode){
                finish()
            }else{
                // unlockLevel only rises here, so winning an earlier level again does not lower
                // saved progress.
                if (gameInfo.unlockLevel < (currentLevel.value!!+1)){
                    gameInfo.unlockLevel = currentLevel.value!!+1
                    UserInfoUtils.getInstance()?.setGameInfo(gameInfo)
                }
                if (gameInfo.strength>0){
                    goNext()
                }else{
                    showMessage("当前体力不足~")
                    finish()
                }
            }
        }

    }

    private fun showGameOrverDialog(score:String){
        val dialog = GameOverPopupView(AppManager.getAppManager().currentActivity() as Context,score)
        XPopup.Builder(appContext).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(dialog).show()

        dialog.btnRestart?.setOnClickListener {
            dialog.dialog.dismiss()
            // Restart only dismisses the dialog and closes this screen; no new round starts here.
            finish()
        }
    }

    /*
    前往下一关
     */

    private fun goNext(){
        if (gameInfo.strength>0){
            // Coming from the win dialog, this check passes, since unlockLevel was just raised to
            // at least currentLevel+1.
            if (gameInfo.unlockLevel >= (currentLevel.value!!+1)){
                currentLevel.value = currentLevel.value!!+1
                // The level is advanced before this limit check, so from level 100 it becomes 101
                // and only the last-level message is shown.
                if (currentLevel.value!!>100){
                    showMessage("恭喜您,当前已是最后一关!")
                }else{
                    // Starting a level from here costs one strength on the loaded gameInfo, as
                    // opening a level from the level list does.
                    gameInfo.strength--
                    initGameData(currentLevel.value!!)
                }
            }else{
                showMessage("当前关卡未通过，无法跳过~")
            }
        }else{
            showMessage("当前体力不足~")
            finish()
        }

    }










}
