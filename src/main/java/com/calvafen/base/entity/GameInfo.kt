/*
 * Holds a player's game progress as a data-binding observable that can also be serialized. Only
 * strength, rewardStrength and currentlevel notify bound views when changed; the constructor
 * fields change silently.
 */
package com.calvafen.base.entity

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.calvafen.base.BR
import java.io.Serializable

class GameInfo(
    var recordHighestScore: Long = 0, var unlockLevel: Int = 1, var gameTime: Long = 0,
    var gameRecords: String = ""
) : BaseObservable(), Serializable {

    @field:Bindable
    var strength: Int = 0
        set(value) {
            field = value
            // Notifying after the assignment lets bound views read the new value. The setter does
            // not compare values, so assigning the same value still notifies.
            notifyPropertyChanged(BR.strength)
        }

    @field:Bindable
    var rewardStrength: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.rewardStrength)
        }

    @field:Bindable
    var currentlevel = 1
        set(value) {
            field = value
            notifyPropertyChanged(BR.currentlevel)
        }

    override fun toString(): String {
        // gameRecords is left out of this text.
        return "GameInfo(recordHighestScore=$recordHighestScore, unlockLevel=$unlockLevel, gameTime=$gameTime, strength=$strength, rewardStrength=$rewardStrength, currentlevel=$currentlevel)"
    }

}
