// Part of the stand-in for the app's API server: the calls of the chat screens (a chat peer's
// profile and relations, shielding a peer). The chat itself goes through XmppServer.
package stubserver;

import com.google.gson.JsonObject;

/**
 * Handlers of the chat calls. Answers use the field names of the app's ChatUserInfoBean.
 */
final class ChatApi {
    private static final String PREFIX = "/wefootballapp/v1/app/";
    private static final String SHIELD_SELF = "C001";
    private static final String SHIELD_SELF_MSG = "不能屏蔽自己";

    private final ApiServer server;
    private final Store store;

    private ChatApi(ApiServer server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(ApiServer server) {
        ChatApi api = new ChatApi(server);
        server.route(PREFIX + "webSocketManage/w6/appCheckLogin/getUserInfo", api::getChatUserInfo);
        server.route(PREFIX + "webSocketManage/w2/appCheckLogin/shieldUser.do", api::shieldUser);
    }

    /**
     * The chat peer "receiverUserId" as the signed-in user sees him, as ChatUserInfoBean: his
     * player, how many he follows and how many follow him, whether the signed-in user follows
     * him (isFollow) and shields him (isShield), and whether the peer keeps the signed-in user's
     * messages out (isBlocked: he shields him or has him on his block list).
     */
    private Object getChatUserInfo(ApiCall call) {
        Store.User me = call.user();
        Store.User peer = PeopleApi.user(store, call.required("receiverUserId"));
        Store.Player player = store.playerOf(peer);
        boolean blocked = store.chats.isShielding(peer.id, me.id);
        for (Store.Block b : store.blocksOf(peer)) {
            blocked |= b.blockedUserId == me.id;
        }
        JsonObject o = new JsonObject();
        o.addProperty("receiverUserId", String.valueOf(peer.id));
        o.add("player", player == null ? null : PeopleApi.playerJson(server, player));
        o.addProperty("attentionNum", String.valueOf(store.people.followsOf(peer.id).size()));
        o.addProperty("fanNum", String.valueOf(store.people.fansOf(peer.id).size()));
        o.addProperty("isFollow", store.people.isFollowing(me.id, peer.id) ? 1 : 0);
        o.addProperty("isShield", store.chats.isShielding(me.id, peer.id) ? 1 : 0);
        o.addProperty("isBlocked", blocked ? 1 : 0);
        return o;
    }

    /**
     * The signed-in user shields ("isShield" 1) or stops shielding (0) the user "shieldUserId".
     */
    private Object shieldUser(ApiCall call) {
        Store.User me = call.user();
        Store.User peer = PeopleApi.user(store, call.required("shieldUserId"));
        int isShield = call.intParam("isShield", -1);
        if (isShield != 0 && isShield != 1) {
            throw new ApiFailure(Codes.BAD_PARAM, "参数isShield不正确");
        }
        if (peer.id == me.id) {
            throw new ApiFailure(SHIELD_SELF, SHIELD_SELF_MSG);
        }
        store.chats.shield(me.id, peer.id, isShield == 1);
        return null;
    }
}
