/*
 * Extends PageRequest with a draw counter so that a paging request also satisfies
 * PageableDataTable. The constructors that take draw pass page, size and any sort to the
 * superclass and then store draw. The no-argument constructor leaves draw at 1, and setDraw can
 * change it afterwards.
 */
package org.oblevik.anywhere.common.mvc.page;

import org.springframework.data.domain.Sort;

public class PageDataTableRequest extends PageRequest implements PageableDataTable {

    private static final long serialVersionUID = -4541509938956089562L;

    private int draw = 1;

    public PageDataTableRequest() {
        super();
    }

    public PageDataTableRequest(int page, int size, int draw) {
        super(page, size);
        this.draw = draw;
    }

    public PageDataTableRequest(int page, int size, int draw, Sort.Direction direction, String... properties) {
        super(page, size, direction, properties);
        this.draw = draw;
    }

    public PageDataTableRequest(int page, int size, int draw, Sort sort) {
        super(page, size, sort);
        this.draw = draw;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    @Override
    public int getDraw() {
        return draw;
    }

}
