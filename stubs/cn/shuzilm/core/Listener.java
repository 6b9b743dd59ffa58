// Stand-in for cn.shuzilm.core.Listener (Shuzilm device-fingerprint SDK): receives an id string.
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
