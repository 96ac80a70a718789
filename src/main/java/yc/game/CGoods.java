/*
 * Item with a type, an id and optional extra attributes; createGoods keeps the given attrs array
 * itself, not a copy.
 */
package yc.game;

/**
 * 物品
 */
public class CGoods {

	public short type;
	public short id;
	/** 附加属性，null 表示无 */
	public short[] attrs;

	public static CGoods createGoods(short type, short id, short[] attrs) {
		CGoods goods = new CGoods();
		goods.type = type;
		goods.id = id;
		goods.attrs = attrs;
		return goods;
	}
}
