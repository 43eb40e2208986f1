/*
 * Tests for InviteFriendsActivity. It shows a QR code 160 density units wide, saves a poster to a
 * file and toasts the path, and shares the poster through a chooser with a content Uri from the
 * package's file provider.
 */
package com.calvafen.home

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import com.calvafen.home.ui.activity.InviteFriendsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.telmefen.feizhugongmen.AppHost
import java.io.File

@RunWith(RobolectricTestRunner::class)
class InviteFriendsTest {
    @Test
    fun posterIsSavedAndShared() {
        AppHost.start()
        val invite = Robolectric.buildActivity(InviteFriendsActivity::class.java).setup().get()
        assertEquals("邀请好友", invite.mTitleBar!!.title)
        val qr = (invite.binding.ivQrcode.drawable as BitmapDrawable).bitmap
        // 160 dp is converted to pixels by the density. For example, at density 2 the bitmap must
        // be 320 px wide, within 1 px.
        assertEquals(invite.resources.displayMetrics.density * 160, qr.width.toFloat(), 1f)

        invite.binding.tvDownload.performClick()
        AppHost.idle()
        val saved = File(invite.posterPath!!)
        assertTrue(saved.length() > 0)
        // The toast is the success string followed directly by the saved file's path.
        assertEquals(invite.getString(R.string.success) + saved.path, ShadowToast.getTextOfLatestToast())

        invite.binding.tvShare.performClick()
        val chooser = shadowOf(invite).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        // The poster goes out as a content Uri whose authority is the package name plus
        // ".fileprovider", not as a file path.
        assertEquals("${AppHost.PACKAGE}.fileprovider", uri.authority)
    }
}
