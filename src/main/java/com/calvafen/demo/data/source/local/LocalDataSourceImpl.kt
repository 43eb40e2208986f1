/*
 * Forwards insert, update, delete and query calls on AdRewardInfo rows to the AdRewardDao of the
 * shared Room database. For paged reads, it turns a page number into a row offset. The DAO is
 * fetched lazily, so the database is first opened when one of these methods runs.
 */
package com.calvafen.demo.data.source.local

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.calvafen.base.entity.AdRewardInfo
import com.calvafen.demo.data.source.local.db.AdRewardDao
import com.calvafen.demo.data.source.local.db.AdRewardDatabase
import com.calvafen.mvvmlazy.base.appContext

class LocalDataSourceImpl {

    /**
     * The !! throws if getDatabase ever returns null, although the shown getDatabase always builds
     * and returns an instance.
     */
    private val wordDao: AdRewardDao by lazy {
        AdRewardDatabase.getDatabase(appContext)!!.wordDao
    }

    fun insertWords(vararg words: AdRewardInfo) {
        wordDao.insertWords(*words)
    }

    fun updateWords(vararg words: AdRewardInfo) {
        wordDao.updateWords(*words)
    }

    fun deleteWords(vararg words: AdRewardInfo) {
        wordDao.deleteWords(*words)
    }

    fun deleteAllWords() {
        wordDao.deleteAllWords()
    }

    fun getAllWordsLive(): LiveData<List<AdRewardInfo>> {
        return wordDao.getAllWordsLive()
    }

    //获取一页数据
    fun getWordsLiveByPage(pageNumber: Int = 1, pageSize: Int = 20): LiveData<List<AdRewardInfo>> {
        // Pages count from 1, so page 3 of size 20 gives offset 40, while page 0 or a negative
        // page falls back to offset 0 like page 1.
        val offset = if (pageNumber > 1) (pageNumber - 1) * pageSize else 0
        // The query runs at once on the calling thread, and its list is wrapped as a fixed value,
        // so later table changes never reach observers.
        return MutableLiveData(wordDao.getWordsLiveByPage(pageSize, offset))
    }
}
