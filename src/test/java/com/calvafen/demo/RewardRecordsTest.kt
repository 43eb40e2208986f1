/*
 * Tests for the Room-backed AdRewardInfo repository and the separate Person database. Each test
 * observes the live full list, runs its writes through `io` on a background thread, and polls with
 * waitFor until the observer sees the change. It then checks paging, updating, deleting and
 * clearing.
 */
package com.calvafen.demo

import androidx.lifecycle.Observer
import com.calvafen.base.entity.AdRewardInfo
import com.calvafen.base.entity.source.publicRepository
import com.calvafen.demo.data.source.local.db.Person
import com.calvafen.demo.data.source.local.db.PersonDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.telmefen.feizhugongmen.AppHost
import org.telmefen.feizhugongmen.waitFor
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class RewardRecordsTest {
    /** Room answers off the main thread, as the app calls it. */
    private fun <T> io(block: () -> T): T {
        // The worker thread stores the result, and join() makes that write visible here. The cast
        // is unchecked because T may itself be nullable.
        var result: T? = null
        thread { result = block() }.join()
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    @Test
    fun recordsAreInsertedUpdatedDeletedListedAndPaged() {
        AppHost.start()
        var all: List<AdRewardInfo> = emptyList()
        publicRepository.getAllWordsLive().observeForever(Observer { all = it })
        // Five rows are inserted with order ids o0 to o4.
        io { publicRepository.insertWords(*Array(5) { AdRewardInfo(orderId = "o$it") }) }
        waitFor { all.size == 5 }

        val page2 = io { publicRepository.getWordsLiveByPage(2, 2).value!! }
        // Page 2 with size 2 skips two rows, giving o2 and o3. Page 3 then holds only o4.
        assertEquals(listOf("o2", "o3"), page2.map { it.orderId })
        assertEquals(listOf("o4"), io { publicRepository.getWordsLiveByPage(3, 2).value!! }.map { it.orderId })
        assertEquals("pages below 2 start at the first row", "o0", io { publicRepository.getWordsLiveByPage(0, 2).value!! }[0].orderId)

        // The copy gets the id set again, so the update targets the existing row instead of a row
        // without that id.
        io { publicRepository.updateWords(page2[0].copy(rewardAmount = "9").also { it.id = page2[0].id }) }
        io { publicRepository.deleteWords(page2[1]) }
        // The update and the delete may reach the observer in separate emissions, so the wait
        // checks both effects together.
        waitFor { all.size == 4 && all.any { it.rewardAmount == "9" } }
        // The list keeps insertion order, less the deleted o3.
        assertEquals(listOf("o0", "o1", "o2", "o4"), all.map { it.orderId })

        io { publicRepository.deleteAllWords() }
        waitFor { all.isEmpty() }
    }

    @Test
    fun peopleAreKeptInTheirOwnDatabase() {
        val app = AppHost.start()
        // People live in their own database, obtained from PersonDatabase rather than
        // publicRepository.
        val people = PersonDatabase.getDatabase(app)!!.wordDao
        var all: List<Person> = emptyList()
        people.getAllWordsLive().observeForever(Observer { all = it })
        io { people.insertWords(Person(name = "甲")) }
        waitFor { all.map { it.name } == listOf("甲") }
        io { people.deleteAllWords() }
        waitFor { all.isEmpty() }
    }
}
