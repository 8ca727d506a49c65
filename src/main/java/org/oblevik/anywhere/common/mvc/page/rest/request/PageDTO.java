/*
 * Carries a paging request made of page parameters, filter conditions held in a Collection and a
 * set of sort orders, and lets callers read a filter value back by field name and operator. The
 * default and two-int constructors leave the orders and conditions null, so callers must check for
 * null or set them before use. getStr is the only logic: it searches the condition filters.
 */
package org.oblevik.anywhere.common.mvc.page.rest.request;

import com.google.common.collect.Sets;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

public class PageDTO implements Serializable {

	private static final long serialVersionUID = 7589846797374388153L;

	/**
	 * 查询条件
	 * */
	private Collection collection;

	/**
	 * 分页请求参数对象
	 */
	private PageParms pageParms;

	/**
	 * 排序条件
	 */
	private Set<Order> orders;

	public PageDTO() {
		pageParms = new PageParms();
	}

	public PageDTO(int pageIndex, int pageSize) {
		pageParms = new PageParms(pageIndex, pageSize);
	}

	/**
	 * The empty set created first is replaced by the orders argument, so orders ends up as exactly
	 * what was passed, null included.
	 */
	public PageDTO(int pageIndex, int pageSize, Collection condition, Set<Order> orders) {
		pageParms = new PageParms(pageIndex, pageSize);
		this.orders = Sets.newHashSet();
		collection = condition;
		this.orders = orders;
	}

	/**
	 * Wraps the single order in a new mutable set, so more orders can be added later through
	 * getOrders.
	 */
	public PageDTO(int pageIndex, int pageSize, Order order) {
		pageParms = new PageParms(pageIndex, pageSize);
		orders = Sets.newHashSet();
		orders.add(order);
	}

	public Collection getCollection() {
		return collection;
	}

	public void setCollection(Collection collection) {
		this.collection = collection;
	}

	public PageParms getPageParms() {
		return pageParms;
	}

	public void setPageParms(PageParms pageParms) {
		this.pageParms = pageParms;
	}

	public Set<Order> getOrders() {
		return orders;
	}

	public void setOrders(Set<Order> orders) {
		this.orders = orders;
	}

	/**
	 * Shortcut that looks up a filter with the EQ operator.
	 */
	public String getStr(String property) {
		return getStr(property, Operator.EQ);
	}

	/**
	 * Filters are checked in list order and the first one matching both field and operator wins;
	 * this returns null when there is no collection, no filter list or no match.
	 */
	public String getStr(String property, Operator operator) {
		if (collection != null && collection.getFilters() != null) {
			List<Filter> filters = collection.getFilters();
			for (Filter f : filters) {
				if (f.getField().equals(property) && f.getOperator().equals(operator)) {
					return String.valueOf(f.getValue());
				}
			}
		}
		return null;
	}
}
