/*
 * Answers product queries by asking the search index for matching GUIDs, then fetching full
 * details over SOAP. Each public method builds SearchParams from the request context, searches,
 * and collects the master GUIDs of variation hits. It fetches requested and master records in one
 * getInfo call and passes them to the ProductConverter, which merges variations with masters.
 * Transport failures and a lone error record become DataAccessResourceFailureException, while
 * other error records are logged and dropped.
 */
package com.epages.service.api.soap;

import com.epages.commons.guid.GUID;
import com.epages.product.category.CategoryService;
import com.epages.search.api.ProductSearchRequest;
import com.epages.search.api.SearchRequest;
import com.epages.search.api.Searcher;
import com.epages.search.api.model.ProductResult;
import com.epages.search.api.model.SearchParams;
import com.epages.search.api.model.SearchResponse;
import com.epages.service.api.ProductService;
import com.epages.service.api.model.Product;
import com.epages.service.api.model.Products;
import com.epages.service.api.model.SortDirection;
import com.epages.shop.ShopRequestContext;
import com.google.common.base.Preconditions;

import de.epages.ws.product11.ProductServiceClient;
import de.epages.ws.product11.model.TGetInfo_Return;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.xml.ws.WebServiceException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.dao.EmptyResultDataAccessException;

final class ProductServiceImpl implements ProductService {
	
	private static final Logger log = LoggerFactory.getLogger(ProductConverterImpl.class);
	private final CategoryService categoryService;
	private final Searcher searcher;
	private final ClientFactory factory;
	private final ProductConverter converter;
	private final ProductAdditionalAttributes additionalAttributes;
	

	@Inject
	public ProductServiceImpl(ClientFactory factory, ProductConverter converter, Searcher searcher,
			CategoryService categoryService, ProductAdditionalAttributes additionalAttributes) {
		// Null dependencies fail at construction; additionalAttributes is not checked.
		this.factory = Preconditions.checkNotNull(factory);
		this.converter = Preconditions.checkNotNull(converter);
		this.searcher = Preconditions.checkNotNull(searcher);
		this.categoryService = Preconditions.checkNotNull(categoryService);
		this.additionalAttributes = additionalAttributes;

	}
	
	/**
	 * Searching first makes an unknown GUID fail with EmptyResultDataAccessException and yields
	 * the master GUID needed when the product is a variation. A second such exception covers a
	 * product the converter drops, e.g. invisible, or one whose record came back with an error.
	 */
	@Override
	public Product get(ShopRequestContext reqCtx, GUID productGuid) {
		final SearchParams params = new SearchParamsBuilder(reqCtx).withProductIdFilter(productGuid).build();
		final SearchRequest request = new ProductSearchRequest.Builder(reqCtx.getShopStorename(), reqCtx.getShopGuid(), params).withCurrentPage(1).build();
		final SearchResponse response = searcher.search(request);
		if (response.getSize() == 0){
			throw new EmptyResultDataAccessException("cannot find product id: " + productGuid.getValue(), 1);
		}
		final List<Product> productsFromEP6Soap = getProductsFromEP6Soap(reqCtx, Arrays.asList(productGuid.getValue()), getMasterGuids(response), params);
		if (productsFromEP6Soap.isEmpty()){
			throw new EmptyResultDataAccessException("cannot find product details: " + productGuid.getValue(), 1);
		}
		return productsFromEP6Soap.get(0);
	}
	
	public Products getAll(ShopRequestContext reqCtx, Product.SortAttribute attribute, SortDirection direction, String query, GUID categoryId) {
		final SearchParams params = new SearchParamsBuilder(reqCtx).withSortAttribute(attribute)
				.withSortDirection(direction).withQuery(query).withCategoryId(categoryId, categoryService).build();
	
		final SearchRequest request = new ProductSearchRequest.Builder(reqCtx.getShopStorename(), reqCtx.getShopGuid(), params).build();
		final SearchResponse response = searcher.search(request);
		final List<Product> productsFromEP6Soap = getProductsFromEP6Soap(reqCtx, getResultGuids(response), getMasterGuids(response), params);
		return buildProductsResponse(params, productsFromEP6Soap, fixResultSizeInCaseOfSoapErrors(response, productsFromEP6Soap));
	}

	/**
	 * When the search total equals the hits in this response, the total becomes the count actually
	 * converted. Dropped records then shrink it: 5 hits, total 5, 4 converted gives 4. When more
	 * results exist beyond this page, the search total stands.
	 */
	private static int fixResultSizeInCaseOfSoapErrors(SearchResponse response, List<Product> productsFromEP6Soap) {
		return response.getSize() == response.getProducts().size()? productsFromEP6Soap.size(): response.getSize();
	}
	
	/**
	 * Empty input returns the shared Products.EMPTY without searching. The fetched GUIDs are the
	 * caller's, not the hits, so the search only supplies masters, and the size is the converted
	 * count.
	 */
	public Products getByIds(ShopRequestContext reqCtx, List<GUID> productGuids) {
		if (productGuids.isEmpty()) {
			return Products.EMPTY;
		}
		final SearchParamsBuilder paramsBuilder = new SearchParamsBuilder(reqCtx).withProductIdFilters(productGuids);
		final SearchParams params = paramsBuilder.build();
		final SearchRequest request = new ProductSearchRequest.Builder(reqCtx.getShopStorename(), reqCtx.getShopGuid(), params).build();
		final SearchResponse response = searcher.search(request);
		List<String> productGuidsAsString = new ArrayList<>();
		for (GUID productGuid:productGuids){
			productGuidsAsString.add(productGuid.getValue());
		}
		List<Product> productsFromEP6Soap = getProductsFromEP6Soap(reqCtx, productGuidsAsString , getMasterGuids(response), params);
		return buildProductsResponse(params, productsFromEP6Soap, productsFromEP6Soap.size());
	}

	private static Products buildProductsResponse(SearchParams params, List<Product> productsFromEP6Soap, int responseSize) {
		Products result = new Products();
		result.setProducts(productsFromEP6Soap);
		result.setSize(responseSize);
		result.setResultsPerPage(params.getResultsPerPage());
		result.setPage(params.getCurrentPage());
		return result;
	}
	
	private static List<String> getResultGuids(SearchResponse response) {
		List<String> guids = new ArrayList<String>(response.getProducts().size());
		for (ProductResult res : response.getProducts()) {
			guids.add(res.getGuid().toString());
		}
		return guids;
	}

	/**
	 * Collects each distinct main GUID of hits that are variations, meaning their main GUID
	 * differs from their own, in first-seen order.
	 */
	private static List<String> getMasterGuids(SearchResponse response){
		List<String> guids = new ArrayList<String>(response.getProducts().size());
		for (ProductResult res : response.getProducts()) {
			if (!res.getMainGuid().equals(res.getGuid()) && !guids.contains(res.getMainGuid().getValue())) {
				guids.add(res.getMainGuid().getValue());
			}
		}
		return guids;
	}
	
	private  List<Product> getProductsFromEP6Soap(ShopRequestContext reqCtx, List<String> requestedGuids, List<String> masters, SearchParams params){
		// An empty request list returns before any client is created.
		if (requestedGuids.size() == 0){
			return Collections.emptyList();
		}
		final String[] allGuids = createAllGuidsArray(masters, requestedGuids);
		final ProductServiceClient client = factory.getProductServiceClient(reqCtx.getShopPublicId());
		TGetInfo_Return[] productInfo;
		try {
			// One round trip for requested and master GUIDs, limited to the request language and
			// the configured extra attributes.
			productInfo = client.getInfo(allGuids, additionalAttributes.get(), new String[]{params.getLang()});
		}catch (WebServiceException e) {
			throw new DataAccessResourceFailureException(String.format("cannot find products info (shopId: %s)", reqCtx.getShopPublicId()), e);
		}
		// A response of exactly one record carrying an error fails the whole call instead of being
		// treated as a missing product.
		if ((productInfo.length == 1) && (productInfo[0].getError() != null)) {
			throw new DataAccessResourceFailureException(String.format("cannot find products info (shopId: %s)", reqCtx.getShopPublicId()));
		}
		List<TGetInfo_Return> results=new ArrayList<TGetInfo_Return>();
		for (int i=0;i<productInfo.length;i++){
			if (productInfo[i].getError() == null) {
				results.add(productInfo[i]);
			}
			else{
				log.info("Cannot find requested product on EP6: {}",productInfo[i].getError().getMessage());
			}
		}
		// Masters are passed along for merging; the converter keeps only records listed in
		// requestedGuids.
		return converter.convert(results.toArray(new TGetInfo_Return[results.size()]),requestedGuids,reqCtx);
	}

	/**
	 * Requested GUIDs come first, then masters not already present: requested [A, B] with masters
	 * [M, A] gives [A, B, M].
	 */
	private static String[] createAllGuidsArray(List<String> masters, List<String> requestedGuids) {
		final List<String> allGuids = new ArrayList<String>(requestedGuids.size() + masters.size());
		allGuids.addAll(requestedGuids);
		for (String guid : masters) {
			if (!allGuids.contains(guid)){
				allGuids.add(guid);
			}
		}
		return allGuids.toArray(new String[0]);
	}

}
