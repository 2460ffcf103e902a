package app.codec.base.spec

import java.io.Serializable
import java.util.Objects

/**
 * 주소 값을 담고 있는 객체.
 *
 * @constructor
 * 매개변수 정보로 AddressBase 객체를 생성합니다.
 *
 * @property params CodecSpec 값.
 * @property bytes ByteArray 값.
 *
 * @param params CodecSpec 값.
 * @param bytes ByteArray 값.
 */
abstract class AddressBase(
    @Transient val params: CodecSpec,
    val bytes: ByteArray
) : Serializable, Cloneable, Comparable<AddressBase> {


    @Throws(CloneNotSupportedException::class)
    open fun cloneAddress(): AddressBase {
        // Object.clone copies fields shallowly, so the clone shares the same bytes array with the
        // original.
        return super.clone() as AddressBase
    }

    public override fun clone(): Any = cloneAddress()

    override fun compareTo(other: AddressBase): Int {
        // 이름이 같으면 바이트 배열 비교 결과를 사용
        return params.alphabetName().compareTo(other.params.alphabetName()).let {positive ->
            if (positive == 0) com.google.common.primitives.UnsignedBytes.lexicographicalComparator().compare(this.bytes, other.bytes) else positive
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // Classes must match exactly, so two different subclasses with equal params and bytes are
        // never equal.
        if (other === null || javaClass != other.javaClass) return false

        other as AddressBase
        return (this.params == other.params) && this.bytes.contentEquals(other.bytes)
    }

    override fun hashCode(): Int {
        // Hashes the array contents rather than its identity, keeping it consistent with
        // contentEquals in equals.
        return Objects.hash(this.params, this.bytes.contentHashCode())
    }
}
