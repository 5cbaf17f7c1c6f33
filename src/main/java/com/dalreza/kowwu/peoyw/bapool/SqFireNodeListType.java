package com.dalreza.kowwu.peoyw.bapool;

import com.google.gson.reflect.TypeToken;
import com.dalreza.kowwu.peoyw.bafire.SqFireNode;

import java.util.List;

/**
 * This empty subclass keeps the generic List<SqFireNode> type at runtime so Gson can turn JSON
 * into a list of nodes.
 */
public final class SqFireNodeListType extends TypeToken<List<? extends SqFireNode>> {
}
