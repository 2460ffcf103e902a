/*
 * Declares one address kind, P2PKH, built with the integer 1.
 */
package app.address.kind

enum class AddressType(value: Int) {
    P2PKH(1);

    companion object
}
