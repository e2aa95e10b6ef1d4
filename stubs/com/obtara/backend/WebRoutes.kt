// Part of the replacement backend (see Backend.kt): the H5 pages that the app's web page opens.
package com.obtara.backend

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The parts of the rules page, by the name its links give after '#', with their titles and text. */
private val rules = listOf(
    Triple("/user-serve", "用户服务协议", "使用本应用即表示你同意遵守本协议：账号仅限本人使用，不得转让或出借。"),
    Triple("/user-privacy", "隐私政策", "我们仅在提供服务所必需的范围内收集和使用你的个人信息，并采取措施保护其安全。"),
    Triple("/user-norm", "用户行为规范", "请文明交流，禁止发布违法、色情、暴力、诈骗等违规内容，违者将被处理。"),
    Triple("/permission-list", "系统权限申请使用清单", "麦克风：语音房间中发言；相机与相册：上传头像和动态图片；存储：保存图片。"),
    Triple("/third-share-list", "第三方信息共享清单", "登录与分享：微信、QQ；支付：支付宝、微信支付；即时通讯与语音服务。"),
    Triple("/info-collect-list", "个人信息收集使用清单", "手机号：登录与账号安全；昵称、头像、生日：个人资料展示；设备信息：账号安全。")
)

private fun plainPage(title: String, body: String) =
    "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body>$body</body></html>"

/** [text] as HTML text. */
internal fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

internal fun Backend.webRoutes() {
    // The couple-pairing page (BaseConstants.getH5CPUrl): it asks the app for the login token over
    // the JS bridge, shows the two users from GET /v1/user/show with it, and pairs them with
    // POST /v1/couple/create; once paired it tells the app, noticeNative.onAddCoupleSuccess.
    page("/yunying/cp-pair/index.html") {
        """
        <!DOCTYPE html>
        <html>
        <head><meta charset="utf-8"><title>CP 牵线</title></head>
        <body>
        <div id="users"></div>
        <button id="pair">组CP</button>
        <p id="result"></p>
        <script>
          function bridge(method, data) {
            return JSON.parse(window._dsbridge.call(method, JSON.stringify({data: data}))).data;
          }
          var params = new URLSearchParams(location.hash.split('?')[1] || '');
          var token = bridge('common.getToken', null);
          ['userId', 'toUserId'].forEach(function (key) {
            fetch('/v1/user/show?id=' + params.get(key), {headers: {Authorization: 'Bearer ' + token}})
              .then(function (r) { return r.json(); })
              .then(function (body) {
                var line = document.createElement('p');
                line.textContent = body.code === 0 ? body.data.user.nickname : body.message;
                document.getElementById('users').appendChild(line);
              });
          });
          document.getElementById('pair').onclick = function () {
            fetch('/v1/couple/create', {
              method: 'POST',
              headers: {Authorization: 'Bearer ' + token, 'Content-Type': 'application/json'},
              body: JSON.stringify({toUserId: Number(params.get('toUserId'))})
            }).then(function (r) { return r.json(); })
              .then(function (body) {
                document.getElementById('result').textContent = body.code === 0 ? '组CP成功' : body.message;
                if (body.code === 0) bridge('noticeNative.onAddCoupleSuccess', {coupleUserId: body.data.coupleUserId});
              });
          };
        </script>
        </body>
        </html>
        """.trimIndent()
    }

    // The cp-pair page's pairing: the caller and {toUserId} become a couple, or the answer is
    // Couples.pair's refusal (10401 when either has a CP).
    route("POST", "/v1/couple/create", auth = true) { call ->
        val other = call.field("toUserId")?.toLongOrNull()?.let { store.user(it) }
            ?: throw ApiError(Backend.CODE_USER_NOT_FOUND, "用户不存在")
        val couple = store.couples.pair(call.user!!, other)
        buildJsonObject {
            put("id", couple.id)
            put("coupleUserId", other.id)
        }
    }

    // The agreements and lists (the app config's links, the privacy dialog's): one page, a part
    // each, the part's id being what the link names after '#'; its title follows that part.
    page("/yunying/rules/index.html") {
        plainPage("协议与规则", rules.joinToString("") { (id, title, text) ->
            "<section id=\"$id\"><h1>$title</h1><p>$text</p></section>"
        } + "<script>var part = document.getElementById(location.hash.slice(1));" +
            " if (part) document.title = part.querySelector('h1').textContent;</script>")
    }

    // The customer service (links.contactCustomer; 在线客服 of the teenager pages).
    page("/yunying/service/index.html") {
        plainPage("在线客服", "<h1>在线客服</h1><p>请描述你遇到的问题，客服会尽快回复你。忘记青少年模式密码时，请提供账号ID以便核实。</p>")
    }

    // The magic gift's rules (BaseConstants.h5MagicGiftRuleUrl): its kinds as the server has them.
    page("/baofang/magic-gift/index.html") {
        plainPage("魔法礼物规则", "<h1>魔法礼物规则</h1><ul>" + messages.kinds.joinToString("") {
            "<li>${it.label}：${it.price}金币，共${it.total}份礼物</li>"
        } + "</ul><p>礼物从你的金币中支付；金币不足时可用钻石兑换。群成员每人最多抢到一份，抢完为止；选择“仅群成员”时，只有群成员可以抢。</p>")
    }

    // A couple's page (links.coupleProfile, which the app opens with ?userId): the user's CP.
    page("/yunying/cp-profile/index.html") { call ->
        val couple = call.query["userId"]?.toLongOrNull()?.let { store.couples.of(it) }
        if (couple == null) plainPage("CP主页", "<p>还没有CP</p>")
        else plainPage("CP主页", "<h1>${escape(couple.first.nickname)} ❤ ${escape(couple.second.nickname)}</h1>" +
            "<p>${Store.formatTime(couple.createdAt)} 组成CP</p>")
    }

    // The room-share page (BaseConstants.getH5RoomShareUrl, shared to WeChat): the room of ?roomId.
    page("/yunying/room-share/index.html") { call ->
        val room = call.query["roomId"]?.toIntOrNull()?.let { rooms.room(it) }
        val owner = room?.let { store.user(it.owner) }
        if (room == null) plainPage("房间分享", "<p>房间不存在</p>")
        else plainPage("一起来玩", "<h1>${escape(room.title)}</h1><p>${escape(owner?.nickname.orEmpty())} 的房间，房间号 ${room.id}</p>" +
            "<a href=\"openpica://app/chatRoom/main?roomId=${room.id}\">进入房间</a>")
    }
}
