/*
 * Mutable public holder for one Runnable, set at construction, reassignable afterwards.
 */
package unnamed;

public class RunnableHolder {
	public Runnable task;
	
	public RunnableHolder(Runnable task) {
		this.task = task;
	}
}
