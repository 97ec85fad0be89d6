-- Stand-in for the shop system's database of the store "Store": just the tables and columns that
-- the parts read, with the demo shop DemoShop. Run on every new connection, so each table is
-- created and filled only when it does not exist yet.

CREATE TABLE IF NOT EXISTS language(languageid INT PRIMARY KEY, code2 VARCHAR(2)) AS SELECT * FROM (VALUES
  (1, 'de'), (2, 'en'));

-- Objects: 2 holds the classes, 10 the attributes, 30 the units; 100 is the demo shop (its site),
-- 101 its root category, 102-105 sub-categories (103 hidden, 104 a special offer), 200 a product.
CREATE TABLE IF NOT EXISTS object(objectid INT PRIMARY KEY, guid VARCHAR(40), parentid INT, alias VARCHAR(100),
    position INT, classid INT, siteid INT) AS SELECT * FROM (VALUES
  (1, '00000000-0000-4000-8000-000000000001', NULL, 'Root', 0, NULL, NULL),
  (2, '00000000-0000-4000-8000-000000000002', 1, 'Classes', 0, NULL, NULL),
  (3, '00000000-0000-4000-8000-000000000003', 2, 'Catalog', 0, NULL, NULL),
  (4, '00000000-0000-4000-8000-000000000004', 2, 'CategorySpecialOffer', 1, NULL, NULL),
  (5, '00000000-0000-4000-8000-000000000005', 2, 'Product', 2, NULL, NULL),
  (6, '00000000-0000-4000-8000-000000000006', 2, 'Shop', 3, NULL, NULL),
  (10, '00000000-0000-4000-8000-000000000010', 1, 'Attributes', 1, NULL, NULL),
  (11, '00000000-0000-4000-8000-000000000011', 10, 'Name', 0, NULL, NULL),
  (12, '00000000-0000-4000-8000-000000000012', 10, 'Title', 1, NULL, NULL),
  (13, '00000000-0000-4000-8000-000000000013', 10, 'WebUrl', 2, NULL, NULL),
  (30, '00000000-0000-4000-8000-000000000030', 1, 'Units', 2, NULL, NULL),
  (31, '0E000000-0000-4000-8000-000000000031', 30, 'kilogram', 0, NULL, NULL),
  (32, '0E000000-0000-4000-8000-000000000032', 30, 'gram', 1, NULL, NULL),
  (33, '0E000000-0000-4000-8000-000000000033', 30, 'piece', 2, NULL, NULL),
  (34, '0E000000-0000-4000-8000-000000000034', 30, 'litre', 3, NULL, NULL),
  (100, '5B3E2D1A-7C4F-4A8B-9E6D-0A1B2C3D4E5F', 1, 'DemoShop', 3, 6, 100),
  (101, '0C000000-0000-4000-8000-000000000101', 100, 'Categories', 0, 3, 100),
  (102, '0C000000-0000-4000-8000-000000000102', 101, 'Shoes', 0, 3, 100),
  (103, '0C000000-0000-4000-8000-000000000103', 101, 'Hidden', 1, 3, 100),
  (104, '0C000000-0000-4000-8000-000000000104', 101, 'Offers', 2, 4, 100),
  (105, '0C000000-0000-4000-8000-000000000105', 102, 'Boots', 0, 3, 100),
  (200, '0D000000-0000-4000-8000-000000000200', 102, 'P1', 0, 5, 100));

CREATE TABLE IF NOT EXISTS class(classid INT PRIMARY KEY, package VARCHAR(100)) AS SELECT * FROM (VALUES
  (3, 'Catalog::Category'),
  (4, 'DE_EPAGES::Catalog::API::Object::CategorySpecialOffer'),
  (5, 'Product::Product'),
  (6, 'Shop::Shop'));

CREATE TABLE IF NOT EXISTS contentobject(contentobjectid INT PRIMARY KEY, siteid INT, visibleinnavigation BOOLEAN,
    isvisible BOOLEAN) AS SELECT * FROM (VALUES
  (101, 100, TRUE, TRUE), (102, 100, TRUE, TRUE), (103, 100, FALSE, FALSE), (104, 100, TRUE, TRUE),
  (105, 100, TRUE, TRUE), (200, 100, FALSE, TRUE));

CREATE TABLE IF NOT EXISTS product(productid INT PRIMARY KEY) AS SELECT * FROM (VALUES (200));

CREATE TABLE IF NOT EXISTS localizedstringattribute(objectid INT, attributeid INT, languageid INT, value VARCHAR(200))
    AS SELECT * FROM (VALUES
  (31, 11, 1, 'Kilogramm'), (31, 11, 2, 'kilogram'),
  (32, 11, 1, 'Gramm'), (32, 11, 2, 'gram'),
  (33, 11, 1, 'Stück'), (33, 11, 2, 'piece'),
  (34, 11, 1, 'Liter'), (34, 11, 2, 'litre'),
  (101, 11, 1, 'Kategorien'), (101, 11, 2, 'Categories'),
  (102, 11, 1, 'Schuhe'), (102, 11, 2, 'Shoes'), (102, 12, 1, 'Schuhe kaufen'), (102, 12, 2, 'Buy shoes'),
  (103, 11, 1, 'Versteckt'), (103, 11, 2, 'Hidden'),
  (104, 11, 1, 'Angebote'), (104, 11, 2, 'Offers'),
  (105, 11, 1, 'Stiefel'), (105, 11, 2, 'Boots'),
  (200, 11, 1, 'Wanderschuh'), (200, 11, 2, 'Hiking shoe'));

CREATE TABLE IF NOT EXISTS stringattribute(objectid INT, attributeid INT, value VARCHAR(200)) AS SELECT * FROM (VALUES
  (102, 13, 'shoes'), (104, 13, 'offers'));

CREATE TABLE IF NOT EXISTS unitofmeasurement(unitid INT PRIMARY KEY, abbreviation VARCHAR(10)) AS SELECT * FROM (VALUES
  (31, 'kg'), (32, 'g'), (33, 'pc'), (34, 'l'));
