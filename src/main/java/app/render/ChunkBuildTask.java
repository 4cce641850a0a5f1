/*
 * Unit of chunk work, either a rebuild or a transparency resort, ordered by distance so priority
 * queues serve near chunks first. State changes, finishing and listener registration share one
 * reentrant lock, so a listener added after finish still runs when it is registered. The buffer
 * and render data are filled in by whoever runs the task.
 */
package app.render;

import com.google.common.collect.Lists;
import com.google.common.primitives.Doubles;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class ChunkBuildTask implements Comparable {

	private final RenderChunk chunk;
	private final ReentrantLock lock = new ReentrantLock();
	private final List<Runnable> finishListeners = Lists.newArrayList();
	private final BuildType type;
	private final double distance;
	private ChunkBuffer buffer;
	private ChunkRenderData renderData;
	private State state = State.PENDING;
	private boolean finished;

	public ChunkBuildTask(RenderChunk chunk, BuildType type, double distance) {
		this.chunk = chunk;
		this.type = type;
		this.distance = distance;
	}

	public State getState() {
		return this.state;
	}

	public RenderChunk getChunk() {
		return this.chunk;
	}

	public ChunkRenderData getRenderData() {
		return this.renderData;
	}

	public void setRenderData(ChunkRenderData renderData) {
		this.renderData = renderData;
	}

	public ChunkBuffer getBuffer() {
		return this.buffer;
	}

	public void setBuffer(ChunkBuffer buffer) {
		this.buffer = buffer;
	}

	public void setState(State state) {
		this.lock.lock();
		try {
			this.state = state;
		} finally {
			this.lock.unlock();
		}
	}

	/**
	 * A rebuild finished before reaching DONE clears the chunk's needs-update flag. Listeners run
	 * while the lock is held.
	 */
	public void finish() {
		this.lock.lock();
		try {
			if (this.type == BuildType.REBUILD_CHUNK && this.state != State.DONE) {
				this.chunk.setNeedsUpdate(false);
			}
			this.finished = true;
			this.state = State.DONE;
			for (Runnable runnable : this.finishListeners) {
				runnable.run();
			}
		} finally {
			this.lock.unlock();
		}
	}

	/**
	 * Runs the listener at once if the task has already finished; it stays in the list, so a later
	 * finish call runs it again.
	 */
	public void addFinishListener(Runnable listener) {
		this.lock.lock();
		try {
			this.finishListeners.add(listener);
			if (this.finished) {
				listener.run();
			}
		} finally {
			this.lock.unlock();
		}
	}

	public ReentrantLock getLock() {
		return this.lock;
	}

	public BuildType getType() {
		return this.type;
	}

	public boolean isFinished() {
		return this.finished;
	}

	public int compareDistance(ChunkBuildTask other) {
		return Doubles.compare(this.distance, other.distance);
	}

	public double getDistance() {
		return this.distance;
	}

	@Override
	public int compareTo(Object o) {
		return compareDistance((ChunkBuildTask) o);
	}

	public enum BuildType {

		REBUILD_CHUNK, RESORT_TRANSPARENCY

	}

	public enum State {

		PENDING, COMPILING, UPLOADING, DONE

	}

}
