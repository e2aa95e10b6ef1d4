/*
 * Tests the magic gift page opened from a group chat. Sending without enough coins detours through
 * the exchange page. A paid gift is then grabbed by members until it runs out, and its records are
 * listed from the chat message. The tests also cover the grab condition selector, grabbing another
 * member's gift, the sold-out and members-only answers, the rules page, and the recharge sheet.
 * Gifts can come either from the page or straight from the test backend. Recharge is observed
 * through RechargeSheets, a pay service that the last test registers with ARouter and that notes
 * which fragment manager each recharge sheet was requested on.
 */
package com.obtara.picapica.message

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.utils.models
import com.obtara.backend.UserRecord
import com.obtara.base.bean.PayType
import com.obtara.base.constants.BaseConstants
import com.obtara.base.provider.IPayService
import com.obtara.net.exception.ResponseException
import com.obtara.picapica.message.api.MessageApi
import com.obtara.picapica.message.bean.GrabUserRecord
import com.obtara.picapica.message.bean.MagicGiftContent
import com.obtara.picapica.message.chat.ChatActivity
import com.obtara.picapica.message.gift.MagicGiftActivity
import com.obtara.picapica.message.gift.record.GrabMagicGiftRecordActivity
import com.obtara.picapica.message.gift.rule.MagicGiftRuleActivity
import com.obtara.picapica.pay.page.ExchangeActivity
import com.obtara.picapica.pay.R as PR
import com.tencent.imsdk.v2.LocalIMCloud
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatFragment
import com.tencent.qcloud.tuikit.tuichat.R as TR
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The magic gift from the group chat — paid from the wallet's coins (too few open the
 * exchange page), its rules, grabbed from the chat message until none is left (members only when
 * so sent), its records; the page's recharge opens the sheet on the group chat.
 */
@RunWith(RobolectricTestRunner::class)
class MagicGiftTest : MessageTestBase() {

    /**
     * Sets a nickname, which the grab records are later checked against, and joins the user to the
     * IM group by its id as a string.
     */
    private fun member(phone: String, name: String, group: String): UserRecord {
        val user = backend.store.userByPhone(phone).first
        user.nickname = name
        LocalIMCloud.joinGroup(user.id.toString(), group)
        return user
    }

    /**
     * Waiting for the coin text means the page has loaded the wallet before a test reads or clicks
     * it. The chat is returned too, because tests come back to it after the page finishes.
     */
    private fun groupChatWithMagicGiftPage(group: String): Pair<ChatActivity, MagicGiftActivity> {
        val chat = openGroupChat(group)
        chat.chatView().findViewWithTag<View>(TUIGroupChatFragment.TAG_MAGIC_GIFT).performClick()
        val page = started(MagicGiftActivity::class.java)
        waitFor { page.dataBinding.tvCoin.text.isNotEmpty() }
        return chat to page
    }

    /** The pay area's service, not in this build yet: records where the recharge sheet was asked for. */
    class RechargeSheets : IPayService {
        override fun showRechargeDialog(fragment: FragmentManager, bundle: Bundle?, callback: IPayService.OnDialogCallback?) {
            // Records the manager it was handed, so a test can tell which screen the sheet was
            // asked for on.
            asked += fragment
        }

        override fun showExchangeDialog(fragment: FragmentManager, bundle: Bundle?) = Unit
        override fun pay(activity: Activity, params: Pair<PayType, String>, callback: IPayService.Callback?) = Unit
        override fun init(context: Context?) = Unit

        companion object {
            /**
             * Kept in the companion so that it outlives whichever instance ARouter creates; being
             * shared across tests, it is cleared before use.
             */
            val asked = mutableListOf<FragmentManager>()
        }
    }

    /**
     * Reads the title of the most recently added dialog fragment. It is null until that dialog's
     * view exists, which makes it suitable as a waitFor condition.
     */
    private fun ChatActivity.dialogTitle(): String? = supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
        .lastOrNull()?.view?.findViewById<TextView>(R.id.title)?.text?.toString()

    @Test
    fun aMagicGiftPaidWithExchangedCoinsFromTheGroupChatIsGrabbedUntilEmptyAndItsRecordsList() {
        val group = LocalIMCloud.createGroup(me, "Work", "group-gift", "礼物群")
        // "%02d" pads the suffix to two digits. Twelve members are one more than the eleven
        // portions, so the last grab finds none.
        val grabbers = (1..12).map { member("138000006%02d".format(it), "群友$it", group) }
        // The wallet starts with diamonds but no coins, so the first send must fail and open the
        // exchange page.
        val wallet = backend.gifts.wallet(me.toLong()).apply { diamonds = 100 }
        val (chat, page) = groupChatWithMagicGiftPage(group)
        assertEquals("0", page.dataBinding.tvCoin.text.toString())
        assertEquals("共11份礼物", page.dataBinding.tvGiftNum.text.toString())

        // Too few coins (21102): the exchange page opens, where the diamonds buy coins.
        page.dataBinding.sendGift.performClick()
        // The exchange page opens only after the failed send returns, so the test waits for any
        // started activity before asserting which one.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val exchange = started(ExchangeActivity::class.java)
        val sheet = exchange.supportFragmentManager.findFragmentById(PR.id.container)!!
        val options = sheet.requireView().findViewById<RecyclerView>(PR.id.recycler_view)
        waitFor { rows(options).size == 3 }
        // Picks the second of the three exchange options, which turns the 100 diamonds into 1000
        // coins below.
        rows(options)[1].findViewById<View>(PR.id.recharge_item).performClick()
        // Lets the option's selection take effect before the confirm button is pressed.
        settle()
        sheet.requireView().findViewById<View>(PR.id.recharge_layout).performClick()
        waitFor { wallet.coins == 1000 }
        assertEquals(0, wallet.diamonds)

        // Lets pending work finish after returning from the exchange, before the page sends again.
        settle()
        page.dataBinding.sendGift.performClick()
        // The page finishes itself once the send succeeds. 1000 coins less the cost leaves 800, so
        // the gift cost 200.
        waitFor { page.isFinishing }
        assertEquals(800, wallet.coins)

        // Eleven members get a gift each; the twelfth finds none left.
        var history: List<V2TIMMessage> = emptyList()
        // The gift's id is available only inside the custom message the send posted to the group,
        // so the history is fetched to read it.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(group, 10, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) { history = t }
            override fun onError(code: Int, desc: String) = Unit
        })
        waitFor { history.isNotEmpty() }
        // The custom element's bytes are JSON, with the gift id under data.magicGiftId.
        val giftId = JSONObject(String(history.single().customElem.data)).getJSONObject("data").getLong("magicGiftId")
        // Each member grabs as themselves, in list order; asUser's result is nullable, hence the
        // !!.
        val grabs = grabbers.map { asUser(it) { MessageApi.grabMagicGift(giftId) }!! }
        // Eleven statuses of 1 followed by one 2: one per portion, then the twelfth member, who
        // finds none left.
        assertEquals(List(11) { 1 } + 2, grabs.map { it.status })
        assertEquals("手慢了，礼物已被抢光", grabs.last().resultText)

        // Back in the group chat, my own gift's message (sent by the server for me) opens its records.
        waitFor { chat.messageRows().isNotEmpty() }
        // The last message row is the gift's; clicking its root opens the grab records rather than
        // a grab.
        chat.messageRows().last().findViewById<View>(TR.id.root).performClick()
        val records = started(GrabMagicGiftRecordActivity::class.java)
        val rv = records.findViewById<RecyclerView>(R.id.grabRecordRv)
        waitFor { rows(rv).isNotEmpty() }
        assertEquals("群友1", rows(rv).first().findViewById<TextView>(R.id.tvNickname).text.toString())
        // The records keep grab order and list only the eleven who got a portion.
        assertEquals((1..11).map { "群友$it" }, rv.models.orEmpty().map { (it as GrabUserRecord).user.nickname })
        // Its gifts are worth what it cost together.
        assertEquals("总价值200", records.dataBinding.giftCoinTotal.text.toString())
        // The contents' price times quantity sums to 200, the same as the coins spent above.
        assertEquals(200, records.dataBinding.giftRv.models.orEmpty().sumOf { (it as MagicGiftContent).run { gift.price * quantity } })
    }

    @Test
    fun choosingAnotherConditionLeavesOnlyItChecked() {
        val group = LocalIMCloud.createGroup(me, "Work", "group-who", "条件群")
        val (_, page) = groupChatWithMagicGiftPage(group)
        val options = rows(page.dataBinding.conditionRv).single().findViewById<RadioGroup>(R.id.conditionRg)
        // Picking the second choice must clear the first, which starts checked.
        options.getChildAt(1).performClick()
        assertEquals(listOf(false, true), (0 until options.childCount).map { (options.getChildAt(it) as RadioButton).isChecked })
    }

    @Test
    fun anotherMembersGiftIsGrabbedFromItsMessageAndAnEmptyOneAnswersFailed() {
        val sender = newUser("13800000070", "群主")
        val group = LocalIMCloud.createGroup(sender, "Work", "group-grab", "抢礼物群")
        LocalIMCloud.joinGroup(me, group)
        // The sender's coins pay for the gifts that the backend sends in this test.
        backend.gifts.wallet(sender.toLong()).coins = 600
        val kind = backend.messages.kinds.first()
        // This first gift is left untouched, so my grab of it succeeds.
        backend.messages.send(sender.toLong(), kind, group, emptyMap())
        // This second gift is drained by the eleven members below, so my grab of it must be
        // refused.
        val empty = backend.messages.send(sender.toLong(), kind, group, emptyMap())
        (1..11).forEach { backend.messages.grab(member("138000007%02d".format(it), "群友$it", group).id, empty) }

        val chat = openGroupChat(group)
        // Row 0 is the untouched gift and row 1 the drained one, in send order.
        waitFor { chat.messageRows().size == 2 }
        chat.messageRows()[0].findViewById<View>(TR.id.root).performClick()
        waitFor { chat.dialogTitle() != null }
        assertTrue(chat.dialogTitle()!!.startsWith("恭喜你抢到了"))
        // The gift grabbed is in my bag (the gift box's 背包).
        assertEquals(1, backend.gifts.wallet(me.toLong()).bag.values.sum())
        waitFor { chat.messageRows()[0].findViewById<TextView>(TR.id.tvGiftState).text == "已领取" }

        // Dismisses the success dialog so that dialogTitle reads the next dialog and not this one.
        chat.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismiss() }
        settle()
        chat.messageRows()[1].findViewById<View>(TR.id.root).performClick()
        waitFor { chat.dialogTitle() == "手慢了，礼物已被抢光" }
        assertEquals("手慢了，礼物已被抢光", chat.dialogTitle())
        waitFor { chat.messageRows()[1].findViewById<TextView>(TR.id.tvGiftState).text == "已领完" }
        assertEquals("已领完", chat.messageRows()[1].findViewById<TextView>(TR.id.tvGiftState).text.toString())

        // A gift for group members only: someone outside the group is refused.
        val membersOnly = backend.messages.send(sender.toLong(), kind, group, mapOf("who" to 1))
        // This user never joins the group.
        val outsider = backend.store.userByPhone("13800000799").first
        // runCatching captures the failure so the server's message can be compared.
        val refusal = runCatching { asUser(outsider) { MessageApi.grabMagicGift(membersOnly.id) } }.exceptionOrNull()
        assertEquals("仅群成员可以抢", (refusal as ResponseException).message)
    }

    @Test
    fun theRulesOpenAndRechargeClosesThePageAndOpensTheSheetOnTheGroupChat() {
        // Registers RechargeSheets under the pay service path, so ARouter hands it to the page
        // when it looks the service up.
        ARouter.getInstance().addRouteGroup {
            it["/pay/pay_service"] = RouteMeta.build(RouteType.PROVIDER, RechargeSheets::class.java, "/pay/pay_service", "pay", -1, Int.MIN_VALUE)
        }
        // The record list is shared across tests, so it is emptied first.
        RechargeSheets.asked.clear()
        val group = LocalIMCloud.createGroup(me, "Work", "group-rules", "规则群")
        val (chat, page) = groupChatWithMagicGiftPage(group)

        // The rules button, beside the title.
        (page.dataBinding.root as ViewGroup).getChildAt(1).performClick()
        val rules = started(MagicGiftRuleActivity::class.java)
        val web = rules.supportFragmentManager.findFragmentById(R.id.container)!!
        assertEquals(BaseConstants.h5MagicGiftRuleUrl, web.requireArguments().getString("url"))
        // The rules text is fetched from the URL itself, and it names the same price and portion
        // count that the other tests check.
        assertTrue(URL(BaseConstants.h5MagicGiftRuleUrl).readText().contains("神奇礼物：200金币，共11份礼物"))

        settle()
        page.dataBinding.tvRecharge.performClick()
        // The sheet should go on the group chat fragment's child manager, not on the finishing
        // gift page.
        val chatPage = chat.supportFragmentManager.fragments.single { it is TUIGroupChatFragment }
        // The request may arrive after the click returns, so the test waits for it before checking
        // that the page is finishing.
        waitFor { chatPage.childFragmentManager in RechargeSheets.asked }
        assertTrue(page.isFinishing)
        assertTrue(chatPage.childFragmentManager in RechargeSheets.asked)
    }
}
