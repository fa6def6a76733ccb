/*
 * Stand-in for the core library's PurchasedTransactionList (outside code that cannot be had here): a page of
 * purchase transactions from the API, or a merged list of them. Only the members the app calls.
 */
package com.ralsavia.paperlitcore.domain

import android.os.Parcel
import android.os.Parcelable
import com.ralsavia.reader.util.JsonModel
import org.json.JSONArray
import org.json.JSONObject

/** It travels in intents as its JSON text. */
class PurchasedTransactionList @JvmOverloads constructor(list: List<*> = emptyList<Any>()) : JsonModel(), Parcelable {
    private val transactions: MutableList<PurchasedTransaction> = list.filterIsInstance<PurchasedTransaction>().toMutableList()

    fun getTransactions(): List<PurchasedTransaction> = transactions

    fun getCount(): Int = transactions.size

    fun append(other: PurchasedTransactionList) {
        transactions.addAll(other.transactions)
    }

    /** Reads the page's "items" (one transaction each). */
    override fun setData(json: String?): JsonModel {
        super.setData(json)
        transactions.clear()
        val items = data.optJSONArray("items") ?: JSONArray()
        for (i in 0 until items.length()) {
            transactions.add(PurchasedTransaction().setData(items.optString(i)) as PurchasedTransaction)
        }
        return this
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(JSONObject().put("items", JSONArray(transactions.map { it.dataAsJsonObject })).toString())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchasedTransactionList> {
            override fun createFromParcel(source: Parcel) = PurchasedTransactionList().setData(source.readString()) as PurchasedTransactionList

            override fun newArray(size: Int) = arrayOfNulls<PurchasedTransactionList>(size)
        }
    }
}
