/*
 * Stores entry ids on disk under byte keys in a fixed-fanout trie. Each key byte, read as
 * unsigned, selects one of 256 four-byte child ids in an interim node, and the last byte selects a
 * data node that holds (entry id, data) sub-entries, with overflow chained into continuation
 * nodes. A header and the 256 level-1 interim nodes share one large block loaded at id 0, while
 * deeper nodes are separate blocks loaded on demand through the container and cached in two maps.
 * Edits only change buffers and set dirty flags, and nothing reaches the container until commit.
 * The first typed add fixes whether entries keep string bytes or only ids, and that mode is
 * persisted in the header.
 */
package org.bradetia.storage;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.apache.log4j.Logger;
import org.bradetia.lang.ParameterNullException;
import org.bradetia.util.StringHelper;
import org.bradetia.util.geom.Vectors;

public class Index {
	private static final Logger log = Logger.getLogger(Index.class);

	/**
	 * A child or continuation id of zero means absent; id 0 is the first-level block itself, so no
	 * allocated node can have it.
	 */
	private static final int NO_ENTRY = 0;

	private static final int KEY_SIZE = 4;
	private static final int ID_SIZE = 4;

	private static final int TABLE_ENTRY_SIZE = ID_SIZE;
	private static final int TABLE_ENTRIES_PER_NODE = 256;
	private static final int INTERIM_NODE_SIZE = TABLE_ENTRIES_PER_NODE * TABLE_ENTRY_SIZE;

	private static final int BLOCK_SIZE = INTERIM_NODE_SIZE;
	/**
	 * The first-level block holds the header plus 256 level-1 interim nodes of 1024 bytes each:
	 * 1024 * 257 = 263168 bytes, spanning block ids 0 to 256.
	 */
	private static final int LEVEL_1_SIZE = INTERIM_NODE_SIZE * (1 + TABLE_ENTRIES_PER_NODE);
	private static final int HEADER_SIZE = INTERIM_NODE_SIZE;

	/**
	 * Header layout: next free node id at byte 0, uniqueness flag at byte 4, data-size mode at
	 * byte 8.
	 */
	private static final int HEADER_NEXTID_OFFSET = 0;
	private static final int HEADER_NEXTID_SIZE = 4;

	private static final int HEADER_UNIQUE_OFFSET = HEADER_NEXTID_OFFSET + HEADER_NEXTID_SIZE;
	private static final int HEADER_UNIQUE_SIZE = 4;

	private static final int HEADER_DATA_SIZE_OFFSET = HEADER_UNIQUE_OFFSET + HEADER_UNIQUE_SIZE;
	private static final int HEADER_DATA_SIZE_SIZE = 4;

	/**
	 * Data-size modes used here: 0 until the first typed add, -1 for int entries that keep only
	 * ids, -4 for String entries that keep their bytes.
	 */
	private static final int HEADER_DATA_SIZE_NOT_SET = 0;
	private static final int HEADER_DATA_SIZE_NO_DATA = -1;
	private static final int HEADER_DATA_SIZE_VAR_ZTERM = -2;
	private static final int HEADER_DATA_SIZE_VAR_PREFIX = -4;

	private static final int DATA_NODE_SIZE = 1024;

	private static final int DATA_SUBENTRY_COUNT_SIZE = 4;
	private static final int DATA_SUBENTRY_COUNT_OFFSET = 0;
	/**
	 * Data node layout: sub-entry count at byte 0, continuation node id at byte 4, entries from
	 * byte 8.
	 */
	private static final int DATA_CONTINUATION_NODE_ID_OFFSET = DATA_SUBENTRY_COUNT_OFFSET
			+ DATA_SUBENTRY_COUNT_SIZE;
	private static final int DATA_ENTRIES_OFFSET = DATA_CONTINUATION_NODE_ID_OFFSET + ID_SIZE;
	private static final int DATA_ENTRY_SIZE = 254;
	private static final int DATA_LENGTH_SIZE = 1;
	/**
	 * A full entry is a 4-byte id, one length byte and up to 254 - 4 - 1 = 249 data bytes.
	 */
	private static final int DATA_SIZE = DATA_ENTRY_SIZE - ID_SIZE - DATA_LENGTH_SIZE;
	private static final int DATA_ENTRIES_SIZE = DATA_NODE_SIZE;

	private static final int DATA_ENTRY_ENTRY_ID_OFFSET = 0;
	private static final int DATA_ENTRY_LENGTH_OFFSET = DATA_ENTRY_ENTRY_ID_OFFSET + ID_SIZE;
	private static final int DATA_ENTRY_DATA_OFFSET = DATA_ENTRY_LENGTH_OFFSET + DATA_LENGTH_SIZE;

	private final boolean unique;
	/**
	 * Read from the header for an existing file, otherwise fixed by checkAndSetKeyDataSize on the
	 * first typed add.
	 */
	private int keyDataSize = HEADER_DATA_SIZE_NOT_SET;

	private final Container container;
	private ByteBuffer headerBuffer;
	private final DataBlock firstLevelBlock;
	/**
	 * Set when the header or a level-1 interim node changes, so commit stores the first-level
	 * block just once.
	 */
	private boolean firstLevelBlockDirty = false;
	/**
	 * Keys are slots 0 to 255 for level-1 nodes and block ids for deeper nodes; allocated ids
	 * start at 257, so the two ranges cannot clash. Nothing is removed, so every visited node
	 * stays cached.
	 */
	private final Map<Integer, InterimNode> interimNodeMap;
	private final Map<Integer, DataNode> dataNodeMap;

	private int nextNodeId;

	/**
	 * These counters live only in memory, so after reopening they reflect just the current
	 * session, while level 1 is fixed at 256.
	 */
	private int iNodeCount1 = TABLE_ENTRIES_PER_NODE;
	private int iNodeCount2 = 0;
	private int iNodeCount3 = 0;
	private int dNodeCount = 0;
	private int collisionCount = 0;
	private int highestSubEntryCount = 0;

	/**
	 * Base for cached trie nodes: wraps a block's bytes on first access and tracks whether they
	 * changed since the last commit.
	 */
	private class Node {
		DataBlock block;
		ByteBuffer buffer;
		boolean dirty = false;

		protected Node(DataBlock block) {
			this.block = block;
		}

		protected void checkBuffer() {
			if (buffer == null) {
				buffer = ByteBuffer.wrap(block.bytes());
				buffer.position(0);
			}
		}

		/**
		 * Nodes inside the first-level block only flag that block, so Index.commit stores it once
		 * instead of once per level-1 node.
		 */
		protected void commit() throws IOException {
			if (dirty) {
				if (block == firstLevelBlock) {
					firstLevelBlockDirty = true;
				} else {
					container.store(block);
				}
				dirty = false;
			}
		}
	}

	/**
	 * A 256-slot table of 4-byte child ids starting at offset in its block; offset is nonzero only
	 * for level-1 nodes packed into the first-level block.
	 */
	private class InterimNode extends Node {
		int offset;

		public InterimNode(DataBlock block, int offset) {
			super(block);
			this.offset = offset;
		}

		/**
		 * The signed byte is mapped to 0..255, so byte -1 reads slot 255 at offset + 1020.
		 */
		private int getNodeId(byte n) {
			checkBuffer();
			return buffer.getInt(offset + (n < 0 ? 256 + (int) n : (int) n) * TABLE_ENTRY_SIZE);
		}

		private void setNodeId(byte n, int iNodeId) {
			checkBuffer();
			buffer.putInt(offset + (n < 0 ? 256 + (int) n : (int) n) * TABLE_ENTRY_SIZE, iNodeId);
			dirty = true;
		}
	}

	private class DataNode extends Node {
		private DataNode(DataBlock dBlock) {
			super(dBlock);
		}

		private int getSubEntryCount() {
			checkBuffer();
			return buffer.getInt(DATA_SUBENTRY_COUNT_OFFSET);
		}

		private int getContinuationId() {
			checkBuffer();
			return buffer.getInt(DATA_CONTINUATION_NODE_ID_OFFSET);
		}

		private void setContinuationId(int contNodeId) {
			checkBuffer();
			buffer.putInt(DATA_CONTINUATION_NODE_ID_OFFSET, contNodeId);
			dirty = true;
		}

		private int getEntryId(int subEntryId) {
			checkBuffer();
			return buffer.getInt(DATA_ENTRIES_OFFSET + subEntryId * getDataEntrySize()
					+ DATA_ENTRY_ENTRY_ID_OFFSET);
		}

		private void setEntryId(int subEntryId, int entryId) {
			checkBuffer();
			buffer.putInt(DATA_ENTRIES_OFFSET + subEntryId * getDataEntrySize() + DATA_ENTRY_ENTRY_ID_OFFSET, entryId);
			if (getSubEntryCount() <= subEntryId) {
				buffer.putInt(DATA_SUBENTRY_COUNT_OFFSET, subEntryId + 1);
			}
			dirty = true;
		}

		/**
		 * With id-only entries a slot is just the 4-byte id, so a node holds (1024 - 8) / 4 = 254
		 * entries instead of 4 full ones.
		 */
		private int getDataEntrySize() {
			if (keyDataSize == HEADER_DATA_SIZE_NO_DATA) {
				return DATA_ENTRY_ENTRY_ID_OFFSET + ID_SIZE;
			}
			return DATA_ENTRY_SIZE;
		}

		private byte[] getData(int subEntryId) {
			checkBuffer();
			// the stored length byte is unsigned
			int dataSize = buffer.get(DATA_ENTRIES_OFFSET + subEntryId * getDataEntrySize()
					+ DATA_ENTRY_LENGTH_OFFSET) & 0xFF;
			byte[] data = new byte[dataSize];
			buffer.position(DATA_ENTRIES_OFFSET + subEntryId * getDataEntrySize()
					+ DATA_ENTRY_DATA_OFFSET);
			buffer.get(data, 0, dataSize);
			buffer.position(0);
			return data;
		}

		/**
		 * Data longer than 249 bytes throws before anything is written to the slot.
		 */
		private void setData(int subEntryId, byte[] data) {
			checkBuffer();
			int dataSize = data.length;
			if (dataSize > DATA_SIZE) {
				throw new IllegalArgumentException("data size exceed maximum length of "
						+ DATA_SIZE);
			}
			buffer.put(DATA_ENTRIES_OFFSET + subEntryId * getDataEntrySize()
					+ DATA_ENTRY_LENGTH_OFFSET, (byte) dataSize);
			buffer.position(DATA_ENTRIES_OFFSET + subEntryId * getDataEntrySize()
					+ DATA_ENTRY_DATA_OFFSET);
			buffer.put(data, 0, dataSize);
			buffer.position(0);
			if (getSubEntryCount() <= subEntryId) {
				buffer.putInt(DATA_SUBENTRY_COUNT_OFFSET);
			}
			dirty = true;
		}

		/**
		 * Appends at the current count and returns false when the node lacks room, so the caller
		 * can chain a continuation node.
		 */
		private boolean addSubEntry(int entryId, byte[] data) {
			int subEntryCount = getSubEntryCount();
			// With full entries, after four adds 1024 - (8 + 4 * 254) = 0 bytes remain, less than
			// 254, so the fifth add fails.
			int remainingSpace = DATA_NODE_SIZE - (DATA_ENTRIES_OFFSET + subEntryCount * getDataEntrySize());
			if (remainingSpace < getDataEntrySize()) {
				log.debug("data node " + block.getId() + ": subentry overflow for subentry " + subEntryCount);
				return false;
			}

			// setEntryId runs first and raises the count, so the slot already lies inside the
			// count when setData writes it.
			setEntryId(subEntryCount, entryId);
			// In id-only mode the data argument is ignored and no length byte is stored.
			if (keyDataSize != HEADER_DATA_SIZE_NO_DATA) {
				setData(subEntryCount, data);
			}
			return true;
		}
	}

	public Index(File directory, String name) {
		this(directory, name, false);
	}

	/**
	 * A fresh file is recognised by a zero next-id in its header; an existing file must match the
	 * requested uniqueness flag and supplies the stored data-size mode.
	 */
	public Index(File directory, String name, boolean unique) {
		if (StringHelper.isNullOrEmpty(name)) throw new ParameterNullException("name");
		this.unique = unique;

		container = new Container(directory, name, BLOCK_SIZE);

		try {
			firstLevelBlock = container.load(0, LEVEL_1_SIZE);
			headerBuffer = ByteBuffer.wrap(firstLevelBlock.bytes(), 0, HEADER_SIZE);
			nextNodeId = headerBuffer.getInt(HEADER_NEXTID_OFFSET);
			if (nextNodeId == NO_ENTRY) {
				// Ids 0 to 256 belong to the first-level block, so the first allocated node gets
				// 257.
				nextNodeId = 1 + TABLE_ENTRIES_PER_NODE;
				headerBuffer.putInt(HEADER_NEXTID_OFFSET, nextNodeId);
				headerBuffer.putInt(HEADER_UNIQUE_OFFSET, this.unique ? 1 : 0);
				headerBuffer.putInt(HEADER_DATA_SIZE_OFFSET, keyDataSize);
				firstLevelBlockDirty = true;
			} else {
				int u = headerBuffer.getInt(HEADER_UNIQUE_OFFSET);
				// Throws when the stored flag is 0 but unique is requested, or nonzero but not
				// requested.
				if ((u == 0) == this.unique) {
					throw new IllegalArgumentException(
							"uniqueness state of persistent index is incompatible");
				}
				keyDataSize = headerBuffer.getInt(HEADER_DATA_SIZE_OFFSET);
			}
		} catch (IOException ex) {
			throw new IllegalStateException("could not load index " + name, ex);
		}

		interimNodeMap = new HashMap<Integer, InterimNode>();
		dataNodeMap = new HashMap<Integer, DataNode>();
	}

	public String getName() {
		return container.getName();
	}

	private String fileId() {
		return container.fileId();
	}

	public String toString() {
		return "Index name=" + getName() + " file=" + fileId();
	}

	boolean isOpen() {
		return container.isOpen();
	}

	/**
	 * Nodes are committed before the first-level block because committing a level-1 interim node
	 * only sets firstLevelBlockDirty; storing the block earlier would miss those changes.
	 */
	public void commit() throws IOException {
		if (!isOpen()) {
			throw new IllegalStateException("Index is not open");
		}

		for (DataNode node : dataNodeMap.values()) {
			node.commit();
		}
		for (InterimNode node : interimNodeMap.values()) {
			node.commit();
		}

		if (firstLevelBlockDirty) {
			container.store(firstLevelBlock);
			firstLevelBlockDirty = false;
		}

		container.commit();
	}

	/**
	 * Does nothing once the container is closed; otherwise pending changes are committed before
	 * closing.
	 */
	public void close() throws IOException {
		if (isOpen()) {
			commit();
			container.close();
		}
	}

	/**
	 * Hands out ids in increasing order and writes the new next-id into the header, so the counter
	 * persists on the next commit.
	 */
	private synchronized int getNextNodeId() {
		int nextFreeId = nextNodeId;
		setNextId(nextNodeId + 1);
		return nextFreeId;
	}

	private void setNextId(int nextId) {
		headerBuffer.putInt(HEADER_NEXTID_OFFSET, nextId);
		firstLevelBlockDirty = true;
		nextNodeId = nextId;
	}

	/**
	 * Level-1 nodes need no allocation because key[0] picks one of 256 fixed slots; key[0] = -1
	 * gives slot 255 at 1024 + 255 * 1024 = 262144, the last 1024 bytes of the block.
	 */
	private InterimNode getInterimNodeLevel1(byte[] index) throws IOException {
		int iNodeId = (index[0] < 0) ? TABLE_ENTRIES_PER_NODE + (int) index[0] : (int) index[0];
		InterimNode iNode = interimNodeMap.get(iNodeId);
		if (iNode == null) {
			int position = INTERIM_NODE_SIZE + iNodeId * INTERIM_NODE_SIZE;
			iNode = new InterimNode(firstLevelBlock, position);
			interimNodeMap.put(iNodeId, iNode);
		}
		return iNode;
	}

	private InterimNode getInterimNodeLevelN(int iNodeId) throws IOException {
		InterimNode iNode = interimNodeMap.get(iNodeId);
		if (iNode == null) {
			DataBlock block = container.load(iNodeId, INTERIM_NODE_SIZE);
			iNode = new InterimNode(block, 0);
			interimNodeMap.put(iNodeId, iNode);
		}
		return iNode;
	}

	/**
	 * Walks key bytes 1 to length-2, allocating missing child ids on the way, and returns the
	 * interim node whose slot for the last byte points to the data node. For a four-byte key,
	 * key[0] picks the level-1 node, key[1] its level-2 child and key[2] the level-3 node that is
	 * returned.
	 */
	private InterimNode getInterimNode(byte[] key) throws IOException {
		InterimNode interimNode = getInterimNodeLevel1(key);
		int iNodeId = interimNode.getNodeId(key[1]);
		if (iNodeId == NO_ENTRY) {
			iNodeId = getNextNodeId();
			++iNodeCount2;
			interimNode.setNodeId(key[1], iNodeId);
		}
		for (int i = 2; i < key.length - 1; i++) {
			interimNode = getInterimNodeLevelN(iNodeId);
			iNodeId = interimNode.getNodeId(key[i]);
			if (iNodeId == NO_ENTRY) {
				iNodeId = getNextNodeId();
				++iNodeCount3;
				interimNode.setNodeId(key[i], iNodeId);
			}
		}
		interimNode = getInterimNodeLevelN(iNodeId);
		return interimNode;
	}

	private DataNode getDataNode(int dNodeId) throws IOException {
		DataNode dNode = dataNodeMap.get(dNodeId);
		if (dNode == null) {
			DataBlock dBlock = container.load(dNodeId, DATA_NODE_SIZE);
			dNode = new DataNode(dBlock);
			dataNodeMap.put(dNodeId, dNode);
		}
		return dNode;
	}

	/**
	 * Allocates the whole path, including an empty data node, for an unseen key, so getFirst and
	 * getAll on new keys also consume ids and mark nodes dirty.
	 */
	private DataNode getDataNode(byte[] key) throws IOException {
		InterimNode interimNode = getInterimNode(key);
		int dNodeId = interimNode.getNodeId(key[key.length - 1]);
		if (dNodeId == NO_ENTRY) {
			dNodeId = getNextNodeId();
			++dNodeCount;
			interimNode.setNodeId(key[key.length - 1], dNodeId);
		}
		return getDataNode(dNodeId);
	}

	/**
	 * Returns true if the mode was unset, fixing it in the header, or already equals i; the typed
	 * add methods throw on false.
	 */
	private boolean checkAndSetKeyDataSize(int i) {
		if (keyDataSize == HEADER_DATA_SIZE_NOT_SET) {
			keyDataSize = i;
			headerBuffer.putInt(HEADER_DATA_SIZE_OFFSET, keyDataSize);
			firstLevelBlockDirty = true;
		} else if (keyDataSize != i) {
			return false;
		}
		return true;
	}

	/**
	 * Walks to the last node of the continuation chain, counting sub-entries for the statistics,
	 * then appends there; if that node is full, a new node is allocated, linked from it and used.
	 * A fresh node has room, since one full entry needs only 8 + 254 bytes.
	 */
	public void add(byte[] key, byte[] data, int entryId) throws IOException {
		DataNode dNode = getDataNode(key);
		int subEntryCount = dNode.getSubEntryCount();
		int nextDNodeId = NO_ENTRY;
		while ((nextDNodeId = dNode.getContinuationId()) != NO_ENTRY) {
			dNode = getDataNode(nextDNodeId);
			subEntryCount += dNode.getSubEntryCount();
		}
		if (subEntryCount > 0) {
			collisionCount++;
			// Tracks the largest count after an add: with 3 existing sub-entries and a maximum of
			// 2, it becomes 4.
			if (subEntryCount >= highestSubEntryCount) {
				highestSubEntryCount = subEntryCount + 1;
			}
		}
		if (!dNode.addSubEntry(entryId, data)) {
			nextDNodeId = getNextNodeId();
			DataNode contDNode = getDataNode(nextDNodeId);
			dNode.setContinuationId(nextDNodeId);
			dNode = contDNode;
			dNode.addSubEntry(entryId, data);
		}
	}

	/**
	 * The key is the string's hash, so different strings can share a data node and their stored
	 * bytes tell them apart on lookup. Strings over 249 bytes in the default charset are rejected
	 * by setData.
	 */
	public void add(int entryId, String data) throws IOException {
		if (!checkAndSetKeyDataSize(HEADER_DATA_SIZE_VAR_PREFIX)) {
			throw new IllegalStateException(
					"trying to store String data - but this Index does not operate on String data");
		}

		byte[] bytes = data.getBytes();
		byte[] key = Hashes.intToBytes((int) Hashes.alternatingHash(data));
		add(key, bytes, entryId);
	}

	/**
	 * The int's bytes are the key and no data is kept, so entries added with the same value share
	 * one data node.
	 */
	public void add(int entryId, int data) throws IOException {
		if (!checkAndSetKeyDataSize(HEADER_DATA_SIZE_NO_DATA)) {
			throw new IllegalStateException(
					"trying to store int data - but this Index does not operate on int data");
		}

		byte[] key = Hashes.intToBytes(data);
		add(key, key, entryId);
	}

	/**
	 * Returns the first matching entry id in chain order or throws NoSuchElementException; in
	 * id-only mode data is not compared and the first slot of the first node wins.
	 */
	public int getFirst(byte[] key, byte[] data) throws IOException {
		DataNode dNode = getDataNode(key);
		if ((keyDataSize == HEADER_DATA_SIZE_NO_DATA) && (dNode.getSubEntryCount() > 0)) {
			return dNode.getEntryId(0);
		}
		// search this node and all of its continuation nodes
		while (true) {
			for (int iSubEntry = 0; iSubEntry < dNode.getSubEntryCount(); iSubEntry++) {
				byte[] dataInSubEntry = dNode.getData(iSubEntry);
				if (Arrays.equals(dataInSubEntry, data)) {
					return dNode.getEntryId(iSubEntry);
				}
			}
			int nextDNodeId = dNode.getContinuationId();
			if (nextDNodeId == NO_ENTRY) {
				break;
			}
			dNode = getDataNode(nextDNodeId);
		}
		throw new NoSuchElementException("key " + Arrays.toString(key) + ", data "
				+ Arrays.toString(data));
	}

	/**
	 * Key and bytes are derived as in add(int, String); the two must stay in step or stored
	 * strings become unreachable.
	 */
	public int getFirst(String data) throws IOException {
		byte[] bytes = data.getBytes();
		byte[] key = Hashes.intToBytes((int) Hashes.alternatingHash(data));
		return getFirst(key, bytes);
	}

	public int getFirst(int integer) throws IOException {
		byte[] key = Hashes.intToBytes(integer);
		return getFirst(key, key);
	}

	/**
	 * Returns matching entry ids in chain order, or an empty list; in id-only mode every sub-entry
	 * under the key counts.
	 */
	public List<Integer> getAll(byte[] key, byte[] data) throws IOException {
		DataNode dNode = getDataNode(key);
		List<Integer> entryIds = new ArrayList<Integer>();
		// collect from this node and all of its continuation nodes
		while (true) {
			int subEntryCount = dNode.getSubEntryCount();
			for (int iSubEntry = 0; iSubEntry < subEntryCount; iSubEntry++) {
				if (keyDataSize == HEADER_DATA_SIZE_NO_DATA) {
					entryIds.add(dNode.getEntryId(iSubEntry));
				} else {
					byte[] dataInSubEntry = dNode.getData(iSubEntry);
					if (Arrays.equals(dataInSubEntry, data)) {
						entryIds.add(dNode.getEntryId(iSubEntry));
					}
				}
			}
			int nextDNodeId = dNode.getContinuationId();
			if (nextDNodeId == NO_ENTRY) {
				break;
			}
			dNode = getDataNode(nextDNodeId);
		}
		return entryIds;
	}

	public List<Integer> getAll(String data) throws IOException {
		byte[] bytes = data.getBytes();
		byte[] key = Hashes.intToBytes((int) Hashes.alternatingHash(data));
		return getAll(key, bytes);
	}

	public List<Integer> getAll(int integer) throws IOException {
		byte[] key = Hashes.intToBytes(integer);
		return getAll(key, key);
	}

	/**
	 * Occupancy is children per parent slot in percent: 256 level-1 nodes and 512 level-2 nodes
	 * give 512 / 256 / 256 * 100, about 0.78%. The division is in doubles, so a zero count does
	 * not throw.
	 */
	public void logStats() {
		log.info(iNodeCount1 + " interim nodes (level 1) allocated ("
				+ Vectors.round((double) iNodeCount2 / (double) iNodeCount1
						/ (double) TABLE_ENTRIES_PER_NODE * 100.0, 100.0)
				+ "% occupancy)");
		log.info(iNodeCount2 + " interim nodes (level 2) allocated ("
				+ Vectors.round((double) iNodeCount3 / (double) iNodeCount2
						/ (double) TABLE_ENTRIES_PER_NODE * 100.0, 100.0)
				+ "% occupancy)");
		log.info(iNodeCount3 + " interim nodes (level 3) allocated ("
				+ Vectors.round((double) dNodeCount / (double) iNodeCount3
						/ (double) TABLE_ENTRIES_PER_NODE * 100.0, 100.0)
				+ "% occupancy)");
		log.info(dNodeCount + " data nodes allocated (" + collisionCount
				+ " key collisions, max. " + highestSubEntryCount + " subentries)");
	}
}
