/*
 * Queues chunk build tasks by distance and returns their GPU uploads to the main thread. With more
 * than one thread, workers are started with this batcher, which offers the blocking takeTask and
 * takeBuffer; with one, processQueue builds tasks on the caller through syncWorker. Uploads
 * requested off the main thread become future tasks in a priority queue that processQueue drains;
 * requests on the main thread upload at once. A fixed pool of bufferCount ChunkBuffers limits
 * concurrent builds, and restoreBuffers relies on that count to know when every buffer is back.
 */
package app.render;

import com.google.common.collect.Lists;
import com.google.common.collect.Queues;
import com.google.common.primitives.Doubles;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChunkBatcher {

	private static final Logger LOGGER = LogManager.getLogger();
	private static final ThreadFactory THREAD_FACTORY = new ThreadFactoryBuilder()
			.setNameFormat("Chunk Batcher %d").setDaemon(true).build();
	private final int bufferCount;
	private final List<Thread> threads = Lists.newArrayList();
	private final List<ChunkWorker> workers = Lists.newArrayList();
	/**
	 * Ordered by ChunkBuildTask.compareTo, so the task with the smallest distance is polled first.
	 */
	final PriorityBlockingQueue<ChunkBuildTask> pendingTasks = Queues.newPriorityBlockingQueue();
	/**
	 * Fixed capacity of bufferCount; returnBuffer uses add, which throws if the pool is already
	 * full.
	 */
	private final BlockingQueue<ChunkBuffer> freeBuffers;
	private final BufferDrawer regionRenderer = new BufferDrawer();
	private final DirectUploader vertexUploader = new DirectUploader();
	/**
	 * A plain priority queue ordered by squared distance; uploadChunk and processQueue lock on it
	 * before touching it.
	 */
	private final Queue<UploadTask> uploadQueue = Queues.newPriorityQueue();
	/**
	 * Builds on the calling thread with its own buffer, outside the pool.
	 */
	private final ChunkWorker syncWorker;

	public ChunkBatcher() {
		this(-1);
	}

	public ChunkBatcher(int buffers) {
		// 30% of the maximum heap, counted in 10 MiB blocks
		int maxChunksPerThread = Math.max(1, (int) (Runtime.getRuntime().maxMemory() * .3) / 10485760);
		// E.g. a 4 GiB heap gives 122 blocks, so at most 24 threads; with 8 cores that is 8
		// threads.
		int threads = Math.max(1, MathHelper.clamp(Runtime.getRuntime().availableProcessors(), 1, maxChunksPerThread / 5));
		if (buffers < 0) {
			// A negative argument means one buffer per thread, capped at maxChunksPerThread; 8 in
			// the example above.
			this.bufferCount = MathHelper.clamp(threads, 1, maxChunksPerThread);
		} else {
			this.bufferCount = buffers;
		}
		// With one thread no workers start and threads stays empty, which processQueue and
		// getDebugString treat as single-threaded mode.
		if (threads > 1) {
			for (int i = 0; i < threads; i++) {
				ChunkWorker worker = new ChunkWorker(this);
				Thread thread = THREAD_FACTORY.newThread(worker);
				thread.start();
				this.workers.add(worker);
				this.threads.add(thread);
			}
		}
		this.freeBuffers = Queues.newArrayBlockingQueue(this.bufferCount);
		for (int i = 0; i < this.bufferCount; ++i) {
			this.freeBuffers.add(new ChunkBuffer());
		}
		this.syncWorker = new ChunkWorker(this, new ChunkBuffer());
	}

	public String getDebugString() {
		return this.threads.isEmpty() ? String.format("pC: %03d, single-threaded", Integer.valueOf(this.pendingTasks.size())) : String.format("pC: %03d, pU: %1d, aB: %1d", Integer.valueOf(this.pendingTasks.size()), Integer.valueOf(this.uploadQueue.size()), Integer.valueOf(this.freeBuffers.size()));
	}

	/**
	 * maxTime is an absolute System.nanoTime deadline, and 0 means a single pass. It loops while
	 * the last pass did work. It returns true only if an upload ran: synchronous builds keep the
	 * loop going but do not set the result.
	 */
	public boolean processQueue(long maxTime) {
		boolean flag = false;
		boolean flag1;

		do {
			flag1 = false;

			if (this.threads.isEmpty()) {
				ChunkBuildTask iterator = this.pendingTasks.poll();

				if (iterator != null) {
					try {
						this.syncWorker.execute(iterator);
						flag1 = true;
					} catch (InterruptedException interruptedexception) {
						LOGGER.warn("Skipped task due to interrupt");
					}
				}
			}

			synchronized (this.uploadQueue) {
				if (!this.uploadQueue.isEmpty()) {
					// The future calls uploadChunk again on this thread; on the main thread that
					// uploads directly, otherwise the upload is requeued.
					this.uploadQueue.poll().future.run();
					flag1 = true;
					flag = true;
				}
			}
		} while (maxTime != 0L && flag1 && maxTime >= System.nanoTime());

		return flag;
	}

	/**
	 * Creates and queues the task under the chunk's compile lock. The finish listener removes the
	 * task from the queue, so a task finished elsewhere does not linger. A rejected offer is
	 * finished at once, which clears the chunk's update flag.
	 */
	public boolean scheduleRebuild(final RenderChunk chunkRenderer) {
		chunkRenderer.getCompileLock().lock();
		boolean flag;

		try {
			final ChunkBuildTask task = chunkRenderer.createRebuildTask();
			task.addFinishListener(new Runnable() {
				public void run() {
					ChunkBatcher.this.pendingTasks.remove(task);
				}
			});

			boolean flag1 = this.pendingTasks.offer(task);

			if (!flag1) {
				task.finish();
			}

			flag = flag1;
		} finally {
			chunkRenderer.getCompileLock().unlock();
		}

		return flag;
	}

	/**
	 * Builds on the caller through syncWorker under the compile lock; an interrupt is swallowed
	 * and true is still returned.
	 */
	public boolean rebuildImmediately(RenderChunk chunkRenderer) {
		chunkRenderer.getCompileLock().lock();

		boolean flag1;

		try {
			ChunkBuildTask task = chunkRenderer.createRebuildTask();

			try {
				this.syncWorker.execute(task);
			} catch (InterruptedException interruptedexception) {
				;
			}

			flag1 = true;
		} finally {
			chunkRenderer.getCompileLock().unlock();
		}

		return flag1;
	}

	/**
	 * Cancels pending work, then drains uploads and takes buffers until all bufferCount are held,
	 * waiting for any build that still owns one, and finally puts them all back into the pool.
	 */
	public void restoreBuffers() {
		this.cancelPending();
		List list = Lists.newArrayList();

		while (list.size() != this.bufferCount) {
			this.processQueue(Long.MAX_VALUE);

			try {
				list.add(this.takeBuffer());
			} catch (InterruptedException interruptedexception) {
				;
			}
		}

		this.freeBuffers.addAll(list);
	}

	public void returnBuffer(ChunkBuffer buffer) {
		this.freeBuffers.add(buffer);
	}

	public ChunkBuffer takeBuffer() throws InterruptedException {
		return this.freeBuffers.take();
	}

	public ChunkBuildTask takeTask() throws InterruptedException {
		return this.pendingTasks.take();
	}

	public boolean enqueueResort(final RenderChunk chunkRenderer) {
		chunkRenderer.getCompileLock().lock();

		boolean flag1;

		try {
			final ChunkBuildTask task = chunkRenderer.createResortTask();

			// A null resort task means there is nothing to resort, and counts as success.
			if (task == null) {
				flag1 = true;
				return flag1;
			}

			task.addFinishListener(new Runnable() {
				public void run() {
					ChunkBatcher.this.pendingTasks.remove(task);
				}
			});

			boolean flag = this.pendingTasks.offer(task);
			return flag;
		} finally {
			chunkRenderer.getCompileLock().unlock();
		}
	}

	/**
	 * On the main thread it uploads now: into the chunk's vertex buffer for this layer when VBOs
	 * are on, otherwise through the indexed path. It then returns a completed future. Off the main
	 * thread the returned future completes once processQueue runs the queued upload.
	 */
	public ListenableFuture<Object> uploadChunk(final BlockRenderLayer blockLayerIn, final BufferBuilder bufferBuilderIn, final RenderChunk chunkRenderer, final ChunkRenderData compiledChunkIn, final double distanceSq) {
		if (Minecraft2.getInstance().isOnMainThread()) {
			if (GlCapabilities.isUseVbo()) {
				this.uploadQuads(bufferBuilderIn, chunkRenderer.getVertexBuffer(blockLayerIn.ordinal()));
			} else {
				this.renderChunkLayer(bufferBuilderIn, ((IndexedRenderChunk) chunkRenderer).getBufferIndex(blockLayerIn, compiledChunkIn), chunkRenderer);
			}

			bufferBuilderIn.setTranslation(0.0D, 0.0D, 0.0D);
			return Futures.immediateFuture(null);
		} else {
			// off the main thread: queue the upload to run later from processQueue
			ListenableFutureTask listenablefuturetask = ListenableFutureTask.<Object>create(new Runnable() {
				public void run() {
					ChunkBatcher.this.uploadChunk(blockLayerIn, bufferBuilderIn, chunkRenderer, compiledChunkIn, distanceSq);
				}
			}, (Object) null);

			synchronized (this.uploadQueue) {
				this.uploadQueue.add(new ChunkBatcher.UploadTask(listenablefuturetask, distanceSq));
				return listenablefuturetask;
			}
		}
	}

	private void renderChunkLayer(BufferBuilder buffer, int index, RenderChunk chunk) {
		GlState.setMode(index, 4864);
		GlState.pushState();
		chunk.restoreModelview();
		this.regionRenderer.draw(buffer);
		GlState.popState();
		GlState.cleanup();
	}

	private void uploadQuads(BufferBuilder buffer, VertexBuffer vertexBuffer) {
		this.vertexUploader.setTarget(vertexBuffer);
		this.vertexUploader.draw(buffer);
	}

	/**
	 * Finishing a task runs its listeners; the listener's remove then finds nothing, because poll
	 * already took the task.
	 */
	public void cancelPending() {
		while (!this.pendingTasks.isEmpty()) {
			ChunkBuildTask task = this.pendingTasks.poll();

			if (task != null) {
				task.finish();
			}
		}
	}

	public boolean isIdle() {
		return this.pendingTasks.isEmpty() && this.uploadQueue.isEmpty();
	}

	/**
	 * Workers are told to stop before their threads are interrupted and joined; the interrupt
	 * wakes a thread blocked on a queue take.
	 */
	public void shutdown() {
		this.cancelPending();

		for (ChunkWorker chunkworker : this.workers) {
			chunkworker.stop();
		}

		for (Thread thread : this.threads) {
			try {
				thread.interrupt();
				thread.join();
			} catch (InterruptedException interruptedexception) {
				LOGGER.warn("Interrupted whilst waiting for worker to die", (Throwable) interruptedexception);
			}
		}

		this.freeBuffers.clear();
	}

	public boolean isOutOfBuffers() {
		return this.freeBuffers.isEmpty();
	}

	/**
	 * Orders queued uploads by squared distance, so the nearest chunk's upload is polled first.
	 */
	class UploadTask implements Comparable {

		final ListenableFutureTask<Object> future;
		private final double priority;

		public UploadTask(ListenableFutureTask<Object> future, double priority) {
			this.future = future;
			this.priority = priority;
		}

		public int comparePriority(UploadTask other) {
			return Doubles.compare(this.priority, other.priority);
		}

		@Override
		public int compareTo(Object o) {
			return comparePriority((UploadTask) o);
		}

	}

}
