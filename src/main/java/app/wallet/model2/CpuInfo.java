/*
 * Holds a CPU name, a core count and a boxed frequency that may be null.
 */
package app.wallet.model2;

public final class CpuInfo {

    public final int cores;

    public final Integer frequency;

    public final String cpu;

    public CpuInfo(String cpu, int cores, Integer frequency) {
        this.cpu = cpu;
        this.cores = cores;
        this.frequency = frequency;
    }
}
