/*
 * Holds the detail of one order as mutable string fields plus a list of line items, in a shape a
 * JSON converter can fill by matching property names.
 */
package com.lanlatro.httplib.model.order

class SelfDetailResponse(
    var actualAmount: String,
    var actualWeight: String,
    var block: String,
    var address: String,
    var createdAt: String,
    var updatedAt: String,
    var customerName: String,
    var customerPhone: String,
    var recyclingName: String,
    var recyclingPhone: String,
    var serial: String,
    var status: String,
    var paySerial: String,
    var cabinetNo: String,
    var real_amount: String,
    var service_fee: String,
    private var is_service_fee: String,
    var orderList: MutableList<ListBean>
){

    /**
     * The backing field is private, so this getter and set_service_fee are the only ways other
     * code reads or changes it.
     */
    fun is_service_fee(): String {
        return is_service_fee
    }

    fun set_service_fee(isServiceFee: String){
        this.is_service_fee = isServiceFee
    }

    /**
     * One line item of orderList, with every field, counts included, kept as a String.
     */
    class ListBean(
                   var secondName: String,
                   var price: String,
                   var weight: String,
                   var amount: String,
                   var serial: String,
                   var content: String,
                   var icon: String,
                   var charge_type: String,
                   var num: String)
}
