/*
 * Reads a store's units of measurement with one SQL query and maps each row to a Unit; the store
 * name from the assisted factory selects the JDBC template and is passed to Units.create.
 */
package com.epages.quantity;

import com.epages.commons.guid.GUID;
import com.epages.dao.JdbcTemplateFactory;
import com.google.inject.assistedinject.Assisted;

import java.sql.ResultSet;
import java.sql.SQLException;

import javax.inject.Inject;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;

final class UnitsSQLDao implements UnitsDao {

    /**
     * Inner joins drop any unit without a localized string row; each row pairs one unit with one
     * language, and COALESCE falls back to the object's alias when the localized value is null.
     */
    private static final String SQL = new StringBuilder()
            .append(" SELECT u.abbreviation, o.alias, parent.alias as parentAlias, o.guid, ")
            .append(" COALESCE(lsa.value, o.alias) as value, l.code2")
            .append(" FROM unitofmeasurement u")
            .append(" JOIN object o ON u.unitid = o.objectid")
            .append(" JOIN object parent ON parent.objectid = o.parentid")
            .append(" JOIN localizedstringattribute lsa ON lsa.objectid = o.objectid")
            .append(" JOIN language l ON l.languageid = lsa.languageid")
            .toString();

    private final JdbcTemplate db;
    private final String store;

    @Inject
    public UnitsSQLDao(JdbcTemplateFactory jdbcTemplateFactory, @Assisted String store) {
        this.db = jdbcTemplateFactory.create(store);
        this.store = store;
    }

    @Override
    public Units getUnits() {
        return Units.create(store, db.query(SQL, ROW_MAPPER));
    }

    private static final RowMapper<Unit> ROW_MAPPER = new RowMapper<Unit>() {
        @Override
        public Unit mapRow(ResultSet rs, int rowNum) throws SQLException {
            // A unit with names in two languages yields two rows and so two Unit objects, each
            // with a single name keyed by the language's code2.
            return new Unit.Builder(new GUID(rs.getString("guid")))
                    .withAbbreviation(rs.getString("abbreviation"))
                    .addName(rs.getString("code2"), rs.getString("value"))
                    .build();
        }
    };
}
