/*
 * Re-exposes QueryParameter's static factory, handle clearing and identicalJavaObject to
 * mapping-package code. Every call is forwarded unchanged, with arguments kept in the same order.
 */
package com.torrerio.mapping;

import com.torrerio.data.QueryParameter;

class InternalQueryParameter extends QueryParameter {
    private InternalQueryParameter() {
    }
    
    public final static QueryParameter createInstance(long jObj) {
    	return QueryParameter.createInstance(jObj);
    }
    
    public final static void clearHandle(QueryParameter queryParameter) {
    	QueryParameter.clearHandle(queryParameter);
    }
    
    public final static void identicalJavaObject(QueryParameter queryParameter1, QueryParameter queryParameter2) {
    	QueryParameter.identicalJavaObject(queryParameter1, queryParameter2);
    }
}
