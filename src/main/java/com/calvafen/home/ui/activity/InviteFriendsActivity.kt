/*
 * Invitation screen that draws a QR code for an app download address and lets the user save or
 * share a poster view as an image. Both the download and share taps go through downladPoster. If
 * posterPath already holds a saved image, it is reused. Otherwise storage permissions are
 * requested, the poster layout is captured from the window and saved to the gallery, and the
 * resulting path is stored in posterPath. sharePoster reads that shared path, so it runs only
 * after a non-empty path was saved.
 */
package com.calvafen.home.ui.activity

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.hjq.bar.TitleBar
import com.permissionx.guolindev.PermissionX
import com.calvafen.home.BR
import com.calvafen.home.R
import com.calvafen.home.databinding.HomeActivityInviteFriendsBinding
import com.calvafen.home.ui.viewmodel.InviteFriendsViewModel
import com.calvafen.mvvmlazy.base.AppManager
import com.calvafen.mvvmlazy.base.activity.BaseVmDbActivity
import com.calvafen.mvvmlazy.base.appContext
import com.calvafen.mvvmlazy.utils.common.ConvertUtils
import com.calvafen.mvvmlazy.utils.display.ShotShareUtil
import androidx.fragment.app.FragmentActivity
import java.io.File

class InviteFriendsActivity :
    BaseVmDbActivity<InviteFriendsViewModel, HomeActivityInviteFriendsBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initContentView() = R.layout.home_activity_invite_friends

    override fun initVariableId() = BR.viewModel

    override fun initData() {
        super.initData()
        binding.tvDownload.setOnClickListener { downladPoster(false) }
        binding.tvShare.setOnClickListener { downladPoster(true) }
        // Both sides are 160 dp converted to pixels, so the bitmap is a 160 dp square at any
        // screen density.
        val qrcode = generateQRCodeBitmap(
            "http://app.example/apks/release-1.1.4.apk",
            ConvertUtils.dp2px(160f),
            ConvertUtils.dp2px(160f)
        )
        // A null bitmap means encoding failed, and the image view then keeps what the layout gives
        // it.
        qrcode?.let {
            binding.ivQrcode.setImageBitmap(qrcode)
        }
    }

    private fun generateQRCodeBitmap(content: String, width: Int, height: Int): Bitmap? {
        val qrCodeWriter = QRCodeWriter()
        val hints = hashMapOf<EncodeHintType, String>()
        // The content is encoded as UTF-8 bytes.
        hints[EncodeHintType.CHARACTER_SET] = "utf-8"
        try {
            val bitMatrix =
                qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            // Row-major pixel buffer: module (x, y) lands at y * width + x. For example, with a
            // width of 480, the point (3, 2) is index 963.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    if (bitMatrix[x, y]) {
                        pixels[y * width + x] = 0x000000
                    } else {
                        pixels[y * width + x] = 0xffffff
                    }
                }
            }
            // Stride equals width because the rows are packed with no padding, and RGB_565 stores
            // no alpha channel.
            return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565)
        } catch (e: Exception) {
            // Any encoding or bitmap error is logged and turned into a null result.
            e.printStackTrace()
        }
        return null
    }

    /**
     * Gallery path of the last saved poster. It stays null or empty after a failed save, so the
     * next tap captures the poster again.
     */
    var posterPath: String? = null
    fun downladPoster(isSharePoster: Boolean) {
        // A poster saved earlier is reused instead of capturing it again
        if (!TextUtils.isEmpty(posterPath)) {
            if (isSharePoster) {
                sharePoster()
            } else {
                showMessage(appContext.getString(R.string.success) + posterPath)
            }
            return
        }
        val permissions = arrayListOf<String>()
        // From Android 13 (TIRAMISU) only READ_MEDIA_IMAGES is requested; older versions need both
        // read and write external storage.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // The topmost activity tracked by AppManager is cast to FragmentActivity, and the cast
        // throws if that activity is not one.
        PermissionX.init(AppManager.getAppManager().currentActivity() as FragmentActivity)
            .permissions(permissions)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "需要您同意以下权限才能正常使用",
                    "确认",
                    "取消"
                )
            }
            .request { allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String> ->
                if (!allGranted) {
                    // Any denial ends here with a message listing the denied permissions, and
                    // nothing is captured.
                    showMessage("您拒绝了如下权限: $deniedList")
                    return@request
                }
                // The captured image is saved to the gallery and its path stored before the share
                // or message step runs.
                ShotShareUtil.captureView(binding.llPoster, window) {
                    posterPath = ShotShareUtil.saveImageToGallery(appContext, it)
                    if (!TextUtils.isEmpty(posterPath)) {
                        if (isSharePoster) {
                            sharePoster()
                        } else {
                            showMessage(appContext.getString(R.string.success) + posterPath)
                        }
                    } else {
                        showMessage(appContext.getString(R.string.fail))
                    }
                }
            }
    }

    /**
     * Sharing relies on posterPath being set; the non-null assertion throws otherwise.
     */
    fun sharePoster() {
        ShotShareUtil.shareImg(
            AppManager.getAppManager().currentActivity() as Context,
            null,
            null,
            File(posterPath!!)
        )
    }


    override fun initTitleBar(titleBar: TitleBar?) {
        super.initTitleBar(titleBar)
        // The non-null assertion throws if the base class passes no title bar.
        titleBar!!.title = "邀请好友"
    }
}
