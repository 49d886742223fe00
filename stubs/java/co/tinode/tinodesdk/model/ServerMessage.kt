// Stand-in for the Tinode chat client (co.tinode.tinodesdk), which Maven Central does not serve:
// one message from the server (its "ctrl" or "data" part).
package co.tinode.tinodesdk.model

import org.json.JSONObject

class ServerMessage<DP, DR, SP, SR>(val ctrl: JSONObject?, val data: JSONObject?)
