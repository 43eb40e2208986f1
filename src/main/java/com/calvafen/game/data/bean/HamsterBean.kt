/*
 * Holds a hamster's fixed id together with its changeable level and process values.
 */
package com.calvafen.game.data.bean

data class HamsterBean(val id : Long,var level:Int,var process : Int)
