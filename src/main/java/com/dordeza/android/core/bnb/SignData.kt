/*
 * Builds a single-transfer Binance send order from constructor values and produces its key-sorted
 * JSON form, plus that form's UTF-8 bytes and hex. The init block wraps one Coin in an input
 * Transfer and an output Transfer, then places them in one SendOrder inside msgs. toString
 * serializes the whole object with Gson (nulls included), parses the result back and rebuilds
 * every object with its keys sorted. This makes the output string depend only on field values.
 * toByteArray and toHex encode that string. Separately, toProto turns a SendOrder into its
 * protobuf message.
 */
package com.dordeza.android.core.bnb

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.google.protobuf.ByteString
import com.dordeza.android.binance.protos.Binance
import com.dordeza.android.binance.protos.Binance.SendOrder.Input
import com.dordeza.android.binance.protos.Binance.SendOrder.Output
import com.dordeza.android.binance.protos.Binance.SendOrder.Token
import org.bouncycastle.util.encoders.Hex

/**
 * Only properties become JSON keys. from, to, amount and denom are plain constructor parameters
 * with no backing field, so they reach the output only through msgs.
 */
class SignData(
    @SerializedName("chain_id")
    private val chainId: String,
    @SerializedName("account_number")
    private val accountNumber: String,
    private val sequence: String,
    private val memo: String,
    private val source: String,
    from: String,
    to: String,
    amount: Long,
    denom: String
) {
    val msgs: Array<SendOrder>
    /**
     * Nothing here assigns it, but toString enables serializeNulls, so it still appears in the
     * JSON as "data": null.
     */
    private var data: ByteArray? = null

    inner class SendOrder(input: Transfer, output: Transfer) {
        @SerializedName("inputs")
        private val inputs = arrayOf<Transfer>(input)

        @SerializedName("outputs")
        private val outputs = arrayOf<Transfer>(output)

        /**
         * Copies each Transfer into protobuf Input and Output entries. Built through the init
         * block, this gives one input and one output, each holding the same single token.
         */
        fun toProto(): Binance.SendOrder {
            val result = Binance.SendOrder.newBuilder()
            for (input in inputs) {
                result.addInputs(input.toInput())
            }
            for (output in outputs) {
                result.addOutputs(output.toOutput())
            }
            return result.build()
        }
    }

    inner class Transfer(
        @SerializedName("address")
        private val address: String, token: Coin
    ) {
        @SerializedName("coins")
        private val coins = arrayOf<Coin>(token)

        fun toInput(): Input {
            val result: Input.Builder =
                Input.newBuilder().setAddress(ByteString.copyFrom(Address(address).bytes))
            for (coin in coins) {
                result.addCoins(coin.toToken())
            }
            return result.build()
        }

        fun toOutput(): Output {
            val result: Output.Builder =
                Output.newBuilder().setAddress(ByteString.copyFrom(Address(address).bytes))
            for (coin in coins) {
                result.addCoins(coin.toToken())
            }
            return result.build()
        }
    }

    inner class Coin(
        @SerializedName("amount")
        private val amount: Long,
        @SerializedName("denom")
        private val denom: String
    ) {
        fun toToken(): Token {
            return Token.newBuilder()
                .setAmount(amount)
                .setDenom(denom)
                .build()
        }
    }

    init {
        val coin: Coin = Coin(amount, denom)
        val input: Transfer = Transfer(from, coin)
        // The same Coin instance is shared by input and output, so both sides always carry an
        // equal amount and denom.
        val output: Transfer = Transfer(to, coin)
        msgs = arrayOf(SendOrder(input, output))
    }

    // Rebuilds the object with keys sorted alphabetically, recursing into nested objects and arrays of objects
    private fun sortAndGet(obj: JsonObject): JsonObject {
        // Keys are ordered by String natural order, so "account_number" precedes "chain_id", which
        // precedes "memo" and "msgs".
        val keys: List<String> = obj.keySet().sorted()
        val result: JsonObject = JsonObject()
        for (key in keys) {
            val element: JsonElement = obj[key]
            if (element is JsonObject) {
                val o: JsonObject = sortAndGet(element)
                result.add(key, o)
            } else if (element is JsonArray) {
                val array: JsonArray = JsonArray()
                for (el in element) {
                    // Every array element must be a JSON object; a primitive or null element would
                    // make asJsonObject throw.
                    val o: JsonObject = sortAndGet(el.asJsonObject)
                    array.add(o)
                }
                result.add(key, array)
            } else {
                result.add(key, element)
            }
        }

        return result
    }

    fun toByteArray(): ByteArray {
        return toString().toByteArray(Charsets.UTF_8)
    }


    fun toHex(): String {
        return Hex.toHexString(toByteArray())
    }

    override fun toString(): String {
        val gson: Gson = GsonBuilder().serializeNulls().create()

        // Gson reads fields reflectively, including private ones, which is why the private
        // constructor properties are serialized.
        val json: String = gson.toJson(this@SignData)
        // Parse the JSON string into a JsonElement
        val jsonElement: JsonElement = JsonParser().parse(json)

        // Get the JsonObject
        val jsonObject: JsonObject = jsonElement.asJsonObject

        // Reparsing into a JsonObject is what lets sortAndGet reorder keys. JsonObject.toString
        // then yields compact JSON with no whitespace.
        val result = sortAndGet(jsonObject).toString()
        Log.e("bnb serializer", result)
        return result

    }
}
